// Declaration-only stand-in for ZXing Writer (app.barcode.CodeWriter) so merged code compiles.
package app.barcode

import app.barcode.common.PixelMatrix

interface CodeWriter {
    fun encode(contents: String, format: Int, width: Int, height: Int, hints: Map<*, *>?): PixelMatrix
}
