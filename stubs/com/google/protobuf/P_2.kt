// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.P_2 = Internal: a = checkNotNull) so merged library code compiles.
package com.google.protobuf

open class P_2 {
    companion object {
        @JvmStatic
        fun <T> a(obj: T?, name: String): T = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
