/*
 * Handles the remove-background reply the same way the enhance reply is handled. "ok" delivers the
 * single result URL, and a retryable reply restarts the request after a delay. Anything else ends
 * loading with a ServerError.
 */
package app.imagecreate

import android.os.Handler
import android.os.Looper
import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.create.CreateSingleOurResponse
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import events.LoadingStateEvent
import network.ResponseListener

internal class RemoveBackgroundCallback(
    private val callback: CreateImageCallback,
    private val processType: ProcessType?,
    private val imageUrl: String?
) : ResponseListener {

    override fun onResponse(o: Any?) {
        val response = o as CreateSingleOurResponse?
        if (response?.status == "ok") {
            EventBusHolder.post(LoadingStateEvent(false))
            val resultUrl = response.data?.url ?: ""
            callback.onResponse(listOf(resultUrl))
        } else if (response?.retry == true && ImageCreateHelper.retryCount < 3) {
            ImageCreateHelper.retryCount += 1
            Handler(Looper.getMainLooper()).postDelayed(
                RetryCreateTask(processType, imageUrl, callback, 2),
                4000
            )
        } else {
            EventBusHolder.post(LoadingStateEvent(false))
            callback.onError(CreateImageError.ServerError(response?.message?.message))
        }
    }

    override fun onError(error: MBError) {
        EventBusHolder.post(LoadingStateEvent(false))
        callback.onError(CreateImageError.ServerError(error.message))
    }
}
