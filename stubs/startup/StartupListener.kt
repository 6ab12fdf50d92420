// Declaration-only stand-in for a library startup callback (startup.StartupListener; unrelated to InitialActivity's startup classes) so merged code compiles.
package startup

interface StartupListener {
    fun onStartup()
}
