/*
 * Uploads a loaded image as the multipart field file with the stored device id and passes the
 * response, with the process type, to ImageUploadCallback. A null stream means the image could not
 * be read, so loading ends and the callback gets ImageNotValid without any request being sent.
 */
package app.imagecreate

import com.ai.enhance.service.create.CreateService
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import events.LoadingStateEvent
import okhttp3.MultipartBody
import app.enhance.task.EncryptedPreferences
import java.io.ByteArrayInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class OldImageUploader(
    private val callback: CreateImageCallback,
    private val type: ProcessType
) : (ByteArrayInputStream?) -> Unit {
    override fun invoke(stream: ByteArrayInputStream?) {
        if (stream != null) {
            val part = MultipartBody.Part.createFormData("file", "oldimage.jpg", stream.readBytes().toRequestBody("image/*".toMediaTypeOrNull()))
            val service = CreateService()
            val deviceId = EncryptedPreferences.prefs?.getString(
                PreferencesKeys.DeviceId.key,
                ""
            ) ?: ""
            service.uploadPhoto(
                part,
                deviceId,
                ImageUploadCallback(callback, type)
            )
        } else {
            EventBusHolder.post(LoadingStateEvent(false))
            callback.onError(CreateImageError.ImageNotValid())
        }
    }
}
