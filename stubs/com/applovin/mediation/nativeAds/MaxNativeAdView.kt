// Declaration-only stand-in for AppLovin's MaxNativeAdView (R8-named member b), so merged library code compiles.
package com.applovin.mediation.nativeAds

import android.view.View

open class MaxNativeAdView {
    companion object {
        @JvmStatic
        fun b(ad: MaxNativeAd?, view: View?): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
