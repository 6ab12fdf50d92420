// Declaration-only stand-in for a merged library internal named app.core.Delegate (a scheme's default port) so merged library code compiles.
package app.core

interface Delegate {
    fun getPort(): Int
}
