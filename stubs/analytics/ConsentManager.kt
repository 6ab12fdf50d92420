// Declaration-only stand-in for a merged library internal (an analytics consent manager) named by CallableDispatcher kinds 8 and 9; no app job reaches it.
package analytics

class ConsentManager {
    val warning: ConsentManager get() = this

    fun consentFor(appId: String?): ConsentSettings = throw UnsupportedOperationException()

    fun identityFor(request: AppInstanceRequest): ConsentManager = this

    fun instanceId(): String? = null

    fun logger(): ConsentManager = this

    fun log(message: String) {
    }

    companion object {
        @JvmStatic
        fun checkInitialized(service: AnalyticsService) {
        }
    }
}
