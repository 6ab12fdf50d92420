// Declaration-only stand-in for OpenCV's Imgproc with its R8-renamed f (cvtColor) so merged code compiles.
package org.opencv.imgproc

import org.opencv.core.Mat

object Imgproc {
    @JvmStatic
    fun f(src: Mat, dst: Mat, code: Int): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
