// Declaration-only stand-in for OpenCV's Mat with its R8-renamed members (b = cols, l = rows) so merged code compiles.
package org.opencv.core

abstract class Mat {
    abstract fun b(): Int

    abstract fun l(): Int
}
