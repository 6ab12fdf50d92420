/*
 * Receives the image and mask as input streams and wraps each as a multipart form part. It then
 * sends both to the remove-object service call with the stored and encrypted device ids. The reply
 * goes to SingleEnhanceCallback, which is given the original bitmaps for its retry task.
 */
package app.imagecreate

import android.graphics.Bitmap
import app.enhance.task.EncryptedPreferences
import app.worker.MultipartFactory
import com.ai.enhance.service.create.CreateService
import com.ai.enhance.utils.Keys
import com.ai.enhance.utils.enums.PreferencesKeys
import java.io.InputStream
import kotlin.reflect.KClass
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class MultipartUploadLambda(
    private val image: Bitmap?,
    private val mask: Bitmap?,
    private val callback: CreateImageCallback
) : Function1<Pair<InputStream, InputStream>, Unit> {
    /**
     * The pair's first stream is the image and the second is the mask. Each is read fully into
     * memory, and neither stream is closed here.
     */
    override fun invoke(pair: Pair<InputStream, InputStream>) {
        val imageFile = MultipartFactory.createFormPart(
            "imageFile",
            "initimage.png",
            pair.first.readBytes().toRequestBody("image/*".toMediaTypeOrNull())
        )
        val maskFile = MultipartFactory.createFormPart(
            "maskFile",
            "maskimage.jpg",
            pair.second.readBytes().toRequestBody("image/*".toMediaTypeOrNull())
        )

        val createService = CreateService()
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
        // Unlike in startRequest, the stored device id comes before the encrypted one in this
        // call.
        createService.removeObject(
            imageFile,
            maskFile,
            deviceId!!,
            Keys.instance.getEncryptedDeviceId(),
            SingleEnhanceCallback(image, mask, callback)
        )
    }
}
