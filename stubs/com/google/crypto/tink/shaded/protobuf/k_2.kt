// Declaration-only stand-in for an R8-renamed Tink shaded protobuf internal (k_2 = ByteString) so merged code compiles.
package com.google.crypto.tink.shaded.protobuf

abstract class k_2
