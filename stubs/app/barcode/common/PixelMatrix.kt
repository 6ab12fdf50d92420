// Declaration-only stand-in for ZXing BitMatrix (app.barcode.common.PixelMatrix) so merged code compiles.
package app.barcode.common

class PixelMatrix(width: Int, height: Int) {
    fun setRegion(left: Int, top: Int, width: Int, height: Int) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
