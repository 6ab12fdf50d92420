// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.d0_2 = MapEntryLite) so merged code compiles.
package com.google.protobuf

class d0_2(keyType: V0_2, valueType: V0_2, defaultValue: Any?)
