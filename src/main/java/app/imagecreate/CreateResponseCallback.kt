/*
 * Handles the reply that starts an asynchronous task. While the task is starting or processing
 * with no error, it begins polling for the result and hands the task id to the caller. Otherwise
 * it ends loading and reports the failure.
 */
package app.imagecreate

import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.create.CreateResponse
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import events.LoadingStateEvent
import network.ResponseListener

internal class CreateResponseCallback(
    private val callback: CreateImageCallback,
    private val processType: ProcessType?
) : ResponseListener {

    override fun onResponse(o: Any?) {
        val response = o as CreateResponse?
        if ((response?.status.equals("starting")
                    || response?.status.equals("processing"))
                    && response?.error.isNullOrEmpty()
        ) {
            // Polling starts before onTaskCreated. A missing id therefore yields a TechnicalError
            // from pollResult and still an onTaskCreated with an empty string.
            ImageCreateHelper.pollResult(callback, processType, response?.id)
            callback.onTaskCreated(response?.id ?: "")
        } else {
            EventBusHolder.post(LoadingStateEvent(false))
            callback.onError(CreateImageError.ServerError(response?.message?.message))
        }
    }

    override fun onError(error: MBError) {
        EventBusHolder.post(LoadingStateEvent(false))
        callback.onError(CreateImageError.RequestError(code = error.code))
    }
}
