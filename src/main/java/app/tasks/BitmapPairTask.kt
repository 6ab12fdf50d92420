package app.tasks

import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Compresses the image and its mask for the remove-object upload: the image as PNG, the mask as
 * JPEG at full quality (the part names say initimage.png and maskimage.jpg). The kind is the merged
 * class's; 4 is this task.
 */
class BitmapPairTask(
    private val image: Bitmap?,
    private val kind: Int,
    private val mask: Bitmap?
) : () -> Pair<InputStream, InputStream> {

    override fun invoke(): Pair<InputStream, InputStream> =
        Pair(compress(image, Bitmap.CompressFormat.PNG), compress(mask, Bitmap.CompressFormat.JPEG))

    private fun compress(bitmap: Bitmap?, format: Bitmap.CompressFormat): InputStream {
        val out = ByteArrayOutputStream()
        bitmap?.compress(format, 100, out)
        return ByteArrayInputStream(out.toByteArray())
    }
}
