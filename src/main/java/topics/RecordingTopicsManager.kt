/*
 * A TopicsFetcher whose platform request also carries the shouldRecordObservation flag from the
 * TopicsRequest.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

class RecordingTopicsManager(manager: TopicsManager) : TopicsFetcher(manager) {
  override fun buildRequest(request: TopicsRequest): GetTopicsRequest =
    GetTopicsRequest.Builder()
      .setAdsSdkName(request.adsSdkName)
      .setShouldRecordObservation(request.shouldRecordObservation)
      .build()
}
