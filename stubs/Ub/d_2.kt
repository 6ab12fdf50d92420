// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Ub.d_2 = NoLookupLocation) so merged code compiles.
package Ub

enum class d_2 { FROM_JAVA_LOADER }
