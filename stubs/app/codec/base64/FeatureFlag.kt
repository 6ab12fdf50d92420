// Declaration-only stand-in for Jackson JsonFactory.Feature (app.codec.base64.FeatureFlag) so merged code compiles.
package app.codec.base64

enum class FeatureFlag(@JvmField val enabledByDefault: Boolean, @JvmField val mask: Int) {
    ;
}
