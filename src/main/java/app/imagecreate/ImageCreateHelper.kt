/*
 * Starts image-processing requests and polls long-running tasks, wiring each call to the callback
 * that reads its reply. startRequest reads the device ids, builds one request and picks the
 * service call by process type. The reply callbacks may loop back into startRequest through
 * RetryCreateTask. pollResult is entered from CreateResponseCallback or a delayed RetryCreateTask,
 * and it repeats through PollImageCallback until a terminal status.
 */
package app.imagecreate

import app.enhance.task.EncryptedPreferences
import com.ai.enhance.models.request.create.CreateOurRequest
import com.ai.enhance.service.create.CreateService
import com.ai.enhance.utils.Keys
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import events.LoadingStateEvent
import kotlin.reflect.KClass

object ImageCreateHelper {
    /**
     * Shared by every retrying callback. A retry is allowed only while the count is below 3, and
     * each retry adds one, so all requests draw on the same count.
     */
    var retryCount = 0

    fun pollResult(
        callback: CreateImageCallback,
        processType: ProcessType?,
        taskId: String?
    ) {
        // Without an id there is nothing to poll, so the flow ends here instead of calling the
        // service.
        if (taskId.isNullOrEmpty()) {
            EventBusHolder.post(LoadingStateEvent(false))
            callback.onError(CreateImageError.TechnicalError())
        } else {
            val createService = CreateService()
            createService.getResult(
                processType,
                taskId,
                PollImageCallback(callback, processType, taskId)
            )
        }
    }

    fun startRequest(
        callback: CreateImageCallback,
        processType: ProcessType?,
        imageUrl: String?
    ) {
        val encryptedDeviceId = Keys.instance.getEncryptedDeviceId()
        val storage = EncryptedPreferences.defaultPreferences
        val key = PreferencesKeys.DeviceId.key
        // Typed preference read of the device id; the String branch is the one taken.
        val type: KClass<*> = String::class
        val defaultValue: Any = ""
        val deviceId: String? = when (type) {
            String::class -> storage.preferences?.getString(key, defaultValue as String)
            Int::class -> storage.preferences?.getInt(key, defaultValue as? Int ?: -1) as String?
            Boolean::class -> storage.preferences?.getBoolean(key, defaultValue as? Boolean ?: false) as String?
            Float::class -> storage.preferences?.getFloat(key, defaultValue as? Float ?: -1.0f) as String?
            Long::class -> storage.preferences?.getLong(key, defaultValue as? Long ?: -1L) as String?
            Set::class -> storage.preferences?.getStringSet(key, defaultValue as? MutableSet<String>) as String?
            else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
        }
        // The request carries the image URL, the encrypted device id from Keys and the id stored
        // in preferences, which may be null.
        val request = CreateOurRequest(
            imageUrl,
            encryptedDeviceId,
            deviceId
        )
        // Each branch pairs a service call with the callback that can retry it. Any other process
        // type, including null, sends nothing and no callback fires.
        if (processType == ProcessType.ENHANCE) {
            val createService = CreateService()
            createService.enhance(
                request,
                EnhanceCallback(callback, processType, imageUrl)
            )
        } else if (processType == ProcessType.COLORIZE) {
            val createService = CreateService()
            createService.colorize(
                request,
                ColorizeCallback(callback, processType, imageUrl)
            )
        } else if (processType == ProcessType.REMOVE_BACKGROUND) {
            val createService = CreateService()
            createService.removeBackground(
                request,
                RemoveBackgroundCallback(callback, processType, imageUrl)
            )
        }
    }
}
