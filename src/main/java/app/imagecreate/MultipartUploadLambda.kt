package app.imagecreate

import android.graphics.Bitmap
import app.encoding.RxUtils
import app.enhance.task.EncryptedPreferences
import app.worker.MultipartFactory
import com.ai.enhance.service.create.CreateService
import com.ai.enhance.utils.Keys
import com.ai.enhance.utils.enums.PreferencesKeys
import com.google.android.gms.internal.ads.j8_2
import media.MediaTypes
import java.io.InputStream
import kotlin.reflect.KClass

/**
 * Sends the image and mask streams as two multipart form parts. The same bitmaps and callback are
 * passed on so that a retry can rebuild the upload.
 */
internal class MultipartUploadLambda(
    private val image: Bitmap?,
    private val mask: Bitmap?,
    private val callback: CreateImageCallback
) : Function1<Pair<InputStream, InputStream>, Unit> {
    override fun invoke(pair: Pair<InputStream, InputStream>) {
        val imageFile = MultipartFactory.createFormPart(
            "imageFile",
            "initimage.png",
            j8_2.s(MediaTypes.parse("image/*"), RxUtils.readBytes(pair.first))
        )
        val maskFile = MultipartFactory.createFormPart(
            "maskFile",
            "maskimage.jpg",
            j8_2.s(MediaTypes.parse("image/*"), RxUtils.readBytes(pair.second))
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
        // An absent key gives the empty default, but a null preferences object gives a null
        // deviceId, which throws a NullPointerException here.
        createService.removeObject(
            imageFile,
            maskFile,
            deviceId!!,
            Keys.instance.getEncryptedDeviceId(),
            SingleEnhanceCallback(image, mask, callback)
        )
    }
}
