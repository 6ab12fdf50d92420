// Declaration-only stand-in for a library transition that completes when its animator ends (app.core.TransitionHolder) so merged code compiles.
package app.core

interface TransitionHolder {
    fun complete()
}
