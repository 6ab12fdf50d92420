/*
 * Uploads the initial image to generateBackground as the multipart field imageFile, together with
 * the prompt, the stored device id and the encrypted device id. The response goes to a
 * CreateSingleCallback that holds the original source, prompt and flag, so it can rebuild a
 * CreateImageTask for a retry.
 */
package app.imagecreate

import android.content.Context
import com.ai.enhance.service.create.CreateService
import com.ai.enhance.utils.Keys
import com.ai.enhance.utils.enums.PreferencesKeys
import okhttp3.MultipartBody
import app.enhance.task.EncryptedPreferences
import java.io.ByteArrayInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class InitImageUploader(
    private val context: Context,
    private val callback: CreateImageCallback,
    private val uri: Any?,
    private val prompt: String,
    private val useFreeRequest: Boolean
) : (ByteArrayInputStream) -> Unit {
    override fun invoke(stream: ByteArrayInputStream) {
        val part = MultipartBody.Part.createFormData("imageFile", "initimage.png", stream.readBytes().toRequestBody("image/*".toMediaTypeOrNull()))
        val service = CreateService()
        // The !! throws NullPointerException when the preferences object is null; a missing key
        // gives the empty default.
        val deviceId = EncryptedPreferences.prefs?.getString(
            PreferencesKeys.DeviceId.key,
            ""
        )!!
        val encryptedDeviceId = Keys.instance.getEncryptedDeviceId()
        val single = CreateSingleCallback(context, callback, uri, prompt, useFreeRequest)

        service.generateBackground(part, prompt, deviceId, encryptedDeviceId, single)
    }
}
