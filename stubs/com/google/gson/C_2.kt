// Declaration-only stand-in for an R8-renamed Gson class (C_2 = TypeAdapter: b() = read) so merged code compiles.
package com.google.gson

abstract class C_2 {
    abstract fun b(reader: Any?): Any?
}
