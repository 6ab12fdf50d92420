// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.F_2 = DefaultInstanceBasedParser) so merged code compiles.
package com.google.protobuf

class F_2(defaultInstance: G) : p0_2
