// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Nb.g_2 = ClassDescriptor: i0() = its inner scope) so merged code compiles.
package Nb

interface g_2 {
    fun i0(): Scope?

    /** A member scope: e() = contributed classifier, v() = the Java class's descriptor. */
    interface Scope {
        fun e(name: Any?, location: Any?): Any?

        fun v(name: Any?, javaClass: Any?): g_2?
    }
}
