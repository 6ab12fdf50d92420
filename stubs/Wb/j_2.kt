// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Wb.j_2 = JavaResolverCache, h0 = EMPTY) so merged code compiles.
package Wb

object j_2 {
    val h0: Any? = null
}
