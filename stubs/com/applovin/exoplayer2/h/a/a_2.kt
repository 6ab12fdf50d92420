// Declaration-only stand-in for an AppLovin ExoPlayer Bundleable (R8-renamed com.applovin.exoplayer2.h.a.a_2, with a_3) so merged code compiles.
package com.applovin.exoplayer2.h.a

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class a_2 {
    class a_3 {
        companion object {
            @JvmStatic
            fun a(bundle: Bundle?): g_2 = throw UnsupportedOperationException("declaration-only stand-in")
        }
    }

    companion object {
        @JvmStatic
        fun a(bundle: Bundle?): g_2 = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
