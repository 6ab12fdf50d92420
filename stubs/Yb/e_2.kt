// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Yb.e_2 = PackageFragmentProvider: b() = package fragments of a name) so merged code compiles.
package Yb

interface e_2 {
    fun b(packageName: Any?): Any?
}
