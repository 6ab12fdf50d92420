// Declaration-only stand-in for the Facebook SDK's FetchedAppSettingsManager (platform.AppSettingsRegistry) so merged code compiles.
package platform

object AppSettingsRegistry {
    @JvmStatic
    fun getCachedSettings(applicationId: String?): AppSettings? =
        throw UnsupportedOperationException("declaration-only stand-in")

    interface AppSettings {
        val sessionTimeoutSeconds: Int
    }
}
