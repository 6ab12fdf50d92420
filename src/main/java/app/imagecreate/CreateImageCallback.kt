package app.imagecreate

import com.ai.enhance.utils.enums.CreateImageError

/**
 * Receives the end of one create request: the result image urls, or the error that ended it. The
 * server callbacks report a result with onResponse and a started task with onTaskCreated; both
 * lead to the implementation's onSuccess and onStarted.
 */
interface CreateImageCallback {
    fun onSuccess(outputs: List<String>)

    fun onError(message: CreateImageError)

    fun onStarted(id: String)

    fun onResponse(outputs: List<String>) {
        onSuccess(outputs)
    }

    fun onTaskCreated(id: String) {
        onStarted(id)
    }
}
