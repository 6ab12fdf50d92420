// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.t0_2 = RawMessageInfo) so merged code compiles.
package com.google.protobuf

class t0_2(defaultInstance: G, info: String, objects: Array<Any?>)
