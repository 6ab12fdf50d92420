// Declaration-only stand-in for AppLovin's MaxNativeAd, so merged library code compiles.
package com.applovin.mediation.nativeAds

open class MaxNativeAd
