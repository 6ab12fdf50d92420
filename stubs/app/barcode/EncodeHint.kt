// Declaration-only stand-in for ZXing EncodeHintType (app.barcode.EncodeHint) so merged code compiles.
package app.barcode

enum class EncodeHint {
    MARGIN,
}
