// Declaration-only stand-in for a kotlin stdlib internal (PlatformImplementations) so merged code compiles.
package runtime

import app.random.RandomSource

abstract class PlatformSupport {
    abstract fun defaultRandom(): RandomSource

    companion object {
        val current: PlatformSupport get() = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
