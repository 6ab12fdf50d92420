// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.w0_2 = Schema: h = writeTo) so merged library code compiles.
package com.google.protobuf

interface w0_2 {
    fun h(message: b_2, writer: Any?)
}
