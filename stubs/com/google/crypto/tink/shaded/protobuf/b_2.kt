// Declaration-only stand-in for an R8-renamed Tink shaded protobuf internal (b_2 = a key format message) so merged code compiles.
package com.google.crypto.tink.shaded.protobuf

interface b_2
