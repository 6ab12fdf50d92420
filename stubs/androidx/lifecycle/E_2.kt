// Declaration-only stand-in for an R8-renamed androidx.lifecycle internal (E_2, field a = a map) so merged library code compiles; not part of androidx.lifecycle.
package androidx.lifecycle

interface E_2 {
    val a: Map<Any?, Any?>
}
