package app.imagecreate

import android.content.Context
import android.graphics.Bitmap
import app.encoding.bitmapToJpegStream
import io.reactivex.rxjava3.functions.Consumer

/**
 * Starts the change-background request once the source image is loaded: the bitmap is compressed
 * and handed to InitImageUploader with the prompt. The context, target and flag travel along so
 * that a retry can load the image again.
 */
class ExportStarter(
    private val context: Context?,
    private val callback: CreateImageCallback,
    private val target: Any?,
    private val prompt: String,
    private val useFreeRequest: Boolean
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        InitImageUploader(requireNotNull(context), callback, target, prompt, useFreeRequest).invoke(bitmapToJpegStream(bitmap))
    }
}
