// Declaration-only stand-in for an AppLovin ExoPlayer Bundleable (R8-renamed com.applovin.exoplayer2.m.o_2) so merged code compiles.
package com.applovin.exoplayer2.m

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class o_2 {
    companion object {
        @JvmStatic
        fun a(bundle: Bundle?): g_2 = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
