// Declaration-only stand-in for a library log tree (logging.LogTree) so merged code compiles.
package logging

class LogTree {
    companion object {
        @JvmStatic
        fun log(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
