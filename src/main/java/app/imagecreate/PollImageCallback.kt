/*
 * Reads one status poll of a long-running task. A succeeded task yields its output as a list of
 * URLs, and a failed or canceled one reports the server's error. Any other status, or a null
 * response, schedules the next poll 1500 ms later. No counter limits polling.
 */
package app.imagecreate

import android.os.Handler
import android.os.Looper
import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.response.create.GetImageResponse
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import events.LoadingStateEvent
import com.google.gson.internal.LinkedTreeMap
import network.ResponseListener

internal class PollImageCallback(
    private val callback: CreateImageCallback,
    private val processType: ProcessType?,
    private val taskId: String?
) : ResponseListener {

    override fun onResponse(o: Any?) {
        val response = o as GetImageResponse?
        if (response?.status == "succeeded") {
            val result = mutableListOf<String>()
            val output = response.output
            // Output is either a list of Gson maps with an image key or a single string. Null
            // items are skipped, and other items without that key add an empty string, so [{image:
            // a}, null, {x: 1}] gives [a, ""]. Any other output type is delivered as an empty
            // success list.
            if (output is List<*>) {
                for (any in output) {
                    if (any != null) {
                        val linkImage = (any as? LinkedTreeMap<String, Any>)?.get("image") as String? ?: ""
                        result.add(linkImage)
                    }
                }
            } else if (output is String) {
                result.add(output)
            }

            EventBusHolder.post(LoadingStateEvent(false))
            callback.onResponse(result)
        } else if (response?.status == "failed" || response?.status == "canceled") {
            EventBusHolder.post(LoadingStateEvent(false))
            callback.onError(CreateImageError.ServerError(response?.error))
        } else {
            // Still running: poll again shortly.
            Handler(Looper.getMainLooper()).postDelayed(
                RetryCreateTask(callback, processType, taskId),
                1500
            )
        }
    }

    override fun onError(error: MBError) {
        EventBusHolder.post(LoadingStateEvent(false))
        callback.onError(CreateImageError.RequestError(code = error.code))
    }
}
