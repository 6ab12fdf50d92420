// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Tb.q_2 = ReflectJavaClass: a = the class, b() = its package name, d() = its name, e() = a name as FqName) so merged code compiles.
package Tb

class q_2(@JvmField val a: Class<*>) : cc.g_2 {
    fun b(): q_2? = null

    fun d(): Any? = null

    fun e(): Any? = null
}
