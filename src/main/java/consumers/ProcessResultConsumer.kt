package consumers

import android.graphics.Bitmap
import app.encoding.bitmapToJpegStream
import app.imagecreate.CreateImageCallback
import app.imagecreate.OldImageUploader
import com.ai.enhance.utils.enums.ProcessType
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 1 starts an enhance, colorize or remove-background request once the photo is loaded: the
 * bitmap is compressed to JPEG and uploaded (OldImageUploader), and the process follows the upload.
 */
class ProcessResultConsumer(
    private val type: ProcessType?,
    private val kind: Int,
    private val callback: CreateImageCallback
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        OldImageUploader(callback, requireNotNull(type)).invoke(bitmapToJpegStream(bitmap))
    }
}
