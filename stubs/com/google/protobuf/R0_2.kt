// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.R0_2 = WireFormat.FieldType STRING) so merged code compiles.
package com.google.protobuf

class R0_2 : V0_2()
