package app.photos

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * The photos tab's camera helper; it registers with the fragment when the fragment is built. A taken
 * photo is saved in the cache folder and handed over as a file Uri; a cancelled one calls onCancel,
 * a photo that can't be saved calls onError.
 */
class CameraCapture(
    private val fragment: Fragment,
    private val onImage: (Uri) -> Unit,
    private val onCancel: () -> Unit,
    private val onError: () -> Unit
) {
    private val cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) onCancel() else save(bitmap)
    }

    fun openCamera() {
        cameraLauncher.launch(null)
    }

    private fun save(bitmap: Bitmap) {
        val context = fragment.context ?: return onError()
        try {
            val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            onImage(Uri.fromFile(file))
        } catch (e: Exception) {
            onError()
        }
    }
}
