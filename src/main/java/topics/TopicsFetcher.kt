/*
 * Queries the platform Topics API and converts each returned topic into a Topic inside a
 * TopicsResponse. Subclasses change only how the platform request is built; the base version sets
 * just the SDK name.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import app.encoding.A_2

abstract class TopicsFetcher(private val topicsManager: TopicsManager) : A_2() {
  override suspend fun a(request: TopicsRequest): TopicsResponse {
    val topicsRequest = buildRequest(request)
    // Suspends until the outcome receiver resumes the coroutine with the response or an exception;
    // Runnable::run runs that callback on whichever thread delivers it.
    val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
      topicsManager.getTopics(topicsRequest, Runnable::run, continuation.asOutcomeReceiver())
    }
    val responseTopics = ArrayList<Topic>().apply {
      for (resultTopic in response.topics) {
        add(Topic(resultTopic.taxonomyVersion, resultTopic.modelVersion, resultTopic.topicId))
      }
    }
    return TopicsResponse(responseTopics)
  }

  open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
    GetTopicsRequest.Builder()
      .setAdsSdkName(request.adsSdkName)
      .build()
}
