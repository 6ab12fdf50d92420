// Declaration-only stand-in for the consent manager behind TypedDelegate's unreached onConsentInfoUpdateSuccess branch (app.services.ConsentManager: lock, updating) so merged code compiles.
package app.services

interface ConsentManager {
    val lock: Any
    var updating: Boolean
}
