// Declaration-only stand-in for an R8-renamed Gson class (q_2 = JsonIOException) so merged code compiles.
package com.google.gson

class q_2(message: String?) : RuntimeException(message)
