// Declaration-only stand-in for a merged library internal (the ads SDK's flag constants) named by CallableDispatcher kind 5 (C0) and StateHolder (S6, X6); no app job reaches them.
package com.google.android.gms.internal.ads

object J8_2 {
    @JvmField val C0 = F8_2()
    @JvmField val S6 = F8_2()
    @JvmField val X6 = F8_2()
}
