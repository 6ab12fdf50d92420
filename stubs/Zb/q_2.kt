// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Zb.q_2 = LazyJavaPackageFragment: j = its scope holder, whose d is the scope) so merged code compiles.
package Zb

abstract class q_2 {
    abstract val j: Holder

    abstract class Holder {
        abstract val d: Nb.g_2.Scope
    }
}
