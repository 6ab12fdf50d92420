/*
 * Handles the enhance reply, which carries one result URL. "ok" delivers it as a one-element list,
 * and a retryable reply schedules a fresh enhance request. Any other reply or transport error ends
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

internal class EnhanceCallback(
    private val callback: CreateImageCallback,
    private val processType: ProcessType?,
    private val imageUrl: String?
) : ResponseListener {

    override fun onResponse(o: Any?) {
        val response = o as CreateSingleOurResponse?
        if (response?.status == "ok") {
            EventBusHolder.post(LoadingStateEvent(false))
            // A missing URL still counts as success and is passed on as an empty string.
            val resultUrl = response.data?.url ?: ""
            callback.onResponse(listOf(resultUrl))
        } else if (response?.retry == true && ImageCreateHelper.retryCount < 3) {
            ImageCreateHelper.retryCount += 1
            Handler(Looper.getMainLooper()).postDelayed(
                RetryCreateTask(processType, imageUrl, callback, 0),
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
