// Declaration-only stand-in for an androidx appcompat internal (compat.ContextState) so merged code compiles.
package compat

class ContextState {
    companion object {
        @JvmField
        val instance: ContextState? = null
    }
}
