// Declaration-only stand-in for a OneSignal internal (IBootstrapService) so merged code compiles.
package app.bootstrap

interface BootstrapService {
    fun bootstrap()
}
