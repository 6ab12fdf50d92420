// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.m_2 = ByteString, b = EMPTY) so merged library code compiles.
package com.google.protobuf

abstract class m_2 {
    companion object {
        @JvmField
        val b: m_2? = null
    }
}
