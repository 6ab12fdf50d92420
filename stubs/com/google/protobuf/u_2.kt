// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.u_2 = CodedOutputStream: c = its writer, the rest = write* per wire type) so merged library code compiles.
package com.google.protobuf

abstract class u_2 {
    @JvmField
    var c: Any? = null

    abstract fun t0(fieldNumber: Int, value: Boolean)
    abstract fun v0(fieldNumber: Int, value: m_2)
    abstract fun x0(fieldNumber: Int, value: Int)
    abstract fun z0(fieldNumber: Int, value: Long)
    abstract fun B0(fieldNumber: Int, value: Int)
    abstract fun D0(fieldNumber: Int, value: b_2, schema: w0_2)
    abstract fun H0(fieldNumber: Int, wireType: Int)
    abstract fun I0(fieldNumber: Int, value: Int)
    abstract fun K0(fieldNumber: Int, value: Long)
}
