/*
 * Returns a deferred task that, when run, scales the stroke bitmap to the target size, thresholds
 * it and hands it to saveBitmapToCache. Nothing is done until the caller invokes the lambda.
 */
package app.draw

import app.encoding.saveBitmapToCache
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File

// Builds a black/white mask (every non-black pixel turns white) and saves it as a JPEG.
fun makeMaskJpegSaver(
    bitmap: Bitmap,
    targetWidth: Int,
    targetHeight: Int,
    holder: MaskSource
): () -> File? = {
    val scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
    val maskBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888).let { bmp ->
        Canvas(bmp).apply {
            // Filling with black first flattens transparent areas to exact Color.BLACK.
            drawColor(Color.BLACK)
            drawBitmap(scaled, 0f, 0f, null)
        }
        val argb = IntArray(bmp.width * bmp.height)
        bmp.getPixels(argb, 0, bmp.width, 0, 0, bmp.width, bmp.height)

        val output = bmp.config?.let {
            Bitmap.createBitmap(bmp.width, bmp.height, it)
        }
        for (y in 0 until bmp.height) {
            for (x in 0 until bmp.width) {
                val px = argb[y * bmp.width + x]
                // The check is exact equality with opaque black, so a near-black pixel such as
                // 0xFF010101 still turns white.
                if (px != Color.BLACK) {
                    argb[y * bmp.width + x] = Color.argb(
                        Color.alpha(Color.WHITE),
                        Color.red(Color.WHITE),
                        Color.green(Color.WHITE),
                        Color.blue(Color.WHITE)
                    )
                }
            }
        }
        output?.setPixels(argb, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        output
    }

    maskBitmap?.let {
        // The double-bang operator throws if holder.context is null.
        saveBitmapToCache(holder.context!!, it, Bitmap.CompressFormat.JPEG)
    }
}
