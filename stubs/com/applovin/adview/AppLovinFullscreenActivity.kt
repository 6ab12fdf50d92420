// Declaration-only stand-in for AppLovin's AppLovinFullscreenActivity (its R8-renamed static a) so merged code compiles.
package com.applovin.adview

class AppLovinFullscreenActivity {
    companion object {
        @JvmStatic
        fun a(activity: AppLovinFullscreenActivity): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
