// Declaration-only stand-in for an R8 outline helper of Google Play services (v = null-check stub, k = three-part concat) so merged code compiles.
package com.google.android.gms.internal.measurement

object K0_2 {
    @JvmStatic
    fun v(value: Any?): Unit = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun k(a: String?, b: String?, c: String?): String = throw UnsupportedOperationException("declaration-only stand-in")
}
