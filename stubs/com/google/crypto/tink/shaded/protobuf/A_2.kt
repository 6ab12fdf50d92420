// Declaration-only stand-in for an R8-renamed Tink shaded protobuf internal (A_2 = MessageLite) so merged code compiles.
package com.google.crypto.tink.shaded.protobuf

interface A_2
