// Declaration-only stand-in for OpenCV's Android Utils with its R8-renamed b (matToBitmap) so merged code compiles.
package org.opencv.android

import android.graphics.Bitmap
import org.opencv.core.Mat

object Utils {
    @JvmStatic
    fun b(bitmap: Bitmap, mat: Mat): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
