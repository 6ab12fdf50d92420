// Declaration-only stand-in for androidx BuildCompat / SdkExtensions version checks (app.build.FeatureFlags) so merged code compiles.
package app.build

object FeatureFlags {
    fun enable(version: Int) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
