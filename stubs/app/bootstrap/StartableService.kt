// Declaration-only stand-in for a OneSignal internal (IStartableService) so merged code compiles.
package app.bootstrap

interface StartableService {
    fun start()
}
