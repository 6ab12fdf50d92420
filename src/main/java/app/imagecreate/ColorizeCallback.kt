/*
 * Handles the colorize reply. A status of "ok" with a non-empty image list delivers every image
 * URL. A retryable reply restarts the whole request later through RetryCreateTask, and anything
 * else reports a ServerError. Retries draw on ImageCreateHelper.retryCount, which all create
 * callbacks share.
 */
package app.imagecreate

import android.os.Handler
import android.os.Looper
import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.create.CreateMultiOurResponse
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import events.LoadingStateEvent
import network.ResponseListener

internal class ColorizeCallback(
    private val callback: CreateImageCallback,
    private val processType: ProcessType?,
    private val imageUrl: String?
) : ResponseListener {

    override fun onResponse(o: Any?) {
        val response = o as CreateMultiOurResponse?
        if (response?.status == "ok") {
            val imageList = response.data?.imageList
            // Status "ok" alone is not success: a missing or empty list is reported as an error
            // carrying the server's message.
            if (!imageList.isNullOrEmpty()) {
                EventBusHolder.post(LoadingStateEvent(false))
                callback.onResponse(imageList.map { it.url!! })
            } else {
                EventBusHolder.post(LoadingStateEvent(false))
                callback.onError(CreateImageError.ServerError(response.message?.message))
            }
        } else if (response?.retry == true && ImageCreateHelper.retryCount < 3) {
            ImageCreateHelper.retryCount += 1
            Handler(Looper.getMainLooper()).postDelayed(
                RetryCreateTask(processType, imageUrl, callback, 1),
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
