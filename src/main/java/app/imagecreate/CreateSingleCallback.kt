/*
 * Handles the response to a background generation request. An ok status ends the loading state and
 * gives the callback a one-item list holding the result URL, or an empty string when the URL is
 * missing. A failed response marked retry schedules a fresh CreateImageTask, which reloads the
 * image and resends the request. Other failures and transport errors end loading and report a
 * ServerError.
 */
package app.imagecreate

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.create.CreateSingleOurResponse
import com.ai.enhance.utils.enums.CreateImageError
import events.EventBusHolder
import events.LoadingStateEvent
import network.ResponseListener

class CreateSingleCallback(
    private val context: Context,
    private val callback: CreateImageCallback,
    private val uri: Any?,
    private val prompt: String,
    private val useFreeRequest: Boolean
) : ResponseListener {
    override fun onResponse(response: Any?) {
        val resp = response as CreateSingleOurResponse?
        if (resp != null && resp.status == "ok") {
            EventBusHolder.post(LoadingStateEvent(false))
            callback.onSuccess(listOf(resp.data?.url ?: ""))
        } else {
            // The counter is shared through ImageCreateHelper. Retries are allowed at counts 0, 1
            // and 2, so up to three retries follow the first failure and the fourth is reported.
            // Returning early keeps the loading state on during the 4000 ms wait.
            if (resp?.retry == true && ImageCreateHelper.retryCount < 3) {
                ImageCreateHelper.retryCount = ImageCreateHelper.retryCount + 1
                Handler(Looper.getMainLooper()).postDelayed(
                    CreateImageTask(context, callback, uri, prompt, useFreeRequest),
                    4000
                )
                return
            }
            EventBusHolder.post(LoadingStateEvent(false))
            callback.onError(CreateImageError.ServerError(resp?.message?.message))
        }
    }

    override fun onError(error: MBError) {
        EventBusHolder.post(LoadingStateEvent(false))
        callback.onError(CreateImageError.ServerError(error.message))
    }
}
