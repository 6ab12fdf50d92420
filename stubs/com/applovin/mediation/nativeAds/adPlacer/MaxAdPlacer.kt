// Declaration-only stand-in for AppLovin's MaxAdPlacer (R8-named member a), so merged library code compiles.
package com.applovin.mediation.nativeAds.adPlacer

open class MaxAdPlacer {
    companion object {
        @JvmStatic
        fun a(placer: MaxAdPlacer, position: Int, items: Collection<*>): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
