// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.V0_2 = WireFormat.FieldType) so merged code compiles.
package com.google.protobuf

open class V0_2 {
    companion object {
        @JvmField
        val STRING: R0_2? = null

        @JvmField
        val MESSAGE: T0_2? = null

        @JvmField
        val UINT32: V0_2? = null
    }
}
