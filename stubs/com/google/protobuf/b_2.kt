// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.b_2 = AbstractMessageLite) so merged library code compiles.
package com.google.protobuf

abstract class b_2
