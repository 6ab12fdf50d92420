// Declaration-only stand-in for a library screen merged as screens.ClosableScreen so merged code compiles.
package screens

interface ClosableScreen {
    fun close()
}
