// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.E_2 = GeneratedMessageLite.Builder) so merged code compiles.
package com.google.protobuf

open class E_2(defaultInstance: G)
