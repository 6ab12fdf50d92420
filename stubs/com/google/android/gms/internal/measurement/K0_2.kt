// Stand-in for an R8 outline helper of Google Play services (v = null-check stub, k = three-part concat) so merged code compiles;
// j (two-part concat) and m (a StringBuilder started with a text) work, as the Room DAOs build their SQL with them.
package com.google.android.gms.internal.measurement

object K0_2 {
    @JvmStatic
    fun v(value: Any?): Unit = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun k(a: String?, b: String?, c: String?): String = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun j(a: String?, b: String?): String = a + b

    @JvmStatic
    fun m(text: String?): StringBuilder = StringBuilder().append(text)
}
