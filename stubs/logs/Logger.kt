// Declaration-only stand-in for a library log holder (logs.Logger) so merged code compiles.
package logs

import logging.LogTree

object Logger {
    @JvmStatic
    val tree: LogTree
        get() = throw UnsupportedOperationException("declaration-only stand-in")
}
