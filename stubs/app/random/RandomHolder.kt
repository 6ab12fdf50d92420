// Declaration-only stand-in for a kotlin.random internal (the thread-local Random holder) so merged code compiles.
package app.random

import java.util.Random

class RandomHolder(kind: Int) {
    fun get(): Random = throw UnsupportedOperationException("declaration-only stand-in")
}
