// Declaration-only stand-in for an R8-renamed kotlin-stdlib helper (lb.D_2.E = firstOrNull) so merged code compiles.
package lb

object D_2 {
    @JvmStatic
    fun E(items: Any?): Any? = (items as? Iterable<*>)?.firstOrNull()
}
