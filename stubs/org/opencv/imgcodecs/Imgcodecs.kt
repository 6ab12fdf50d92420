// Declaration-only stand-in for OpenCV's Imgcodecs so merged code compiles.
package org.opencv.imgcodecs

import org.opencv.core.Mat

object Imgcodecs {
    @JvmStatic
    fun imread(filename: String): Mat = throw UnsupportedOperationException("declaration-only stand-in")
}
