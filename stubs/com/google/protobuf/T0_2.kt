// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.T0_2 = WireFormat.FieldType MESSAGE) so merged code compiles.
package com.google.protobuf

class T0_2 : V0_2()
