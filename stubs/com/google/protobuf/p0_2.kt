// Declaration-only stand-in for an R8-renamed protobuf-lite internal (com.google.protobuf.p0_2 = Parser) so merged code compiles.
package com.google.protobuf

interface p0_2
