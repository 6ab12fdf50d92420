// Declaration-only stand-in for an androidx.activity internal (R8-renamed t_2) so merged code compiles.
package androidx.activity

class t_2 {
    companion object {
        @JvmStatic
        fun a(target: t_2): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
