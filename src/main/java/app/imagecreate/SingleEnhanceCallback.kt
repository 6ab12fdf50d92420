/*
 * Handles the remove-object reply. "ok" delivers one result URL, and a retryable reply schedules
 * RetryRemoveObjectTask with the original image and mask bitmaps. Other replies and transport
 * errors end loading with a ServerError.
 */
package app.imagecreate

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.create.CreateSingleOurResponse
import com.ai.enhance.utils.enums.CreateImageError
import events.EventBusHolder
import events.LoadingStateEvent
import network.ResponseListener

class SingleEnhanceCallback(
    private val image: Bitmap?,
    private val mask: Bitmap?,
    private val callback: CreateImageCallback
) : ResponseListener {

    override fun onResponse(o: Any?) {
        val response = o as CreateSingleOurResponse?
        if (response?.status == "ok") {
            EventBusHolder.post(LoadingStateEvent(false))
            val resultUrl = response.data?.url ?: ""
            callback.onResponse(listOf(resultUrl))
        } else if (response?.retry == true && ImageCreateHelper.retryCount < 3) {
            ImageCreateHelper.retryCount += 1
            Handler(Looper.getMainLooper()).postDelayed(RetryRemoveObjectTask(image, mask, callback, 5), 4000)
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
