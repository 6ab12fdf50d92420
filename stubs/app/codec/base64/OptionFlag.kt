// Declaration-only stand-in for Jackson JsonParser.Feature (app.codec.base64.OptionFlag) so merged code compiles.
package app.codec.base64

enum class OptionFlag(@JvmField val enabledByDefault: Boolean, @JvmField val mask: Int) {
    ;
}
