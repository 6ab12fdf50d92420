// Declaration-only stand-in for an R8-renamed Tink shaded protobuf internal (G = InvalidProtocolBufferException) so merged code compiles.
package com.google.crypto.tink.shaded.protobuf

open class G : java.io.IOException()
