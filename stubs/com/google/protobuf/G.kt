// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.G = GeneratedMessageLite: n = dynamicMethod, z = registerDefaultInstance) so merged code compiles.
package com.google.protobuf

abstract class G : b_2() {
    abstract fun n(method: Int): Any?

    companion object {
        @JvmStatic
        fun z(type: Class<*>, defaultInstance: G) {
            throw UnsupportedOperationException("declaration-only stand-in")
        }
    }
}
