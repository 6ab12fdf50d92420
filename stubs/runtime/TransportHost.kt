// Declaration-only stand-in for datatransport TransportRuntime (runtime.TransportHost) so merged code compiles.
package runtime

import android.content.Context

/**
 * All members throw here, while datatransport's TransportRuntime initializes and returns one
 * shared runtime.
 */
class TransportHost {
    fun factoryFor(destination: Any?): SenderFactory = throw UnsupportedOperationException("declaration-only stand-in")

    companion object {
        @JvmStatic
        fun initialize(context: Context) {
            throw UnsupportedOperationException("declaration-only stand-in")
        }

        @JvmStatic
        fun getInstance(): TransportHost = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
