// Declaration-only stand-in for the Facebook SDK's settings (sdk.SdkSettings) so merged code compiles.
package sdk

object SdkSettings {
    @JvmField
    val flags: Any? = null
}
