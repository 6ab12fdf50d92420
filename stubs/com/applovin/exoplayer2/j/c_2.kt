// Declaration-only stand-in for an AppLovin ExoPlayer track-selection internal (R8-renamed com.applovin.exoplayer2.j.c_2, with c_3 and e_2) so merged code compiles.
package com.applovin.exoplayer2.j

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class c_2 {
    class c_3 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle?): g_2 = throw UnsupportedOperationException("declaration-only stand-in")
        }
    }

    class e_2 {
        companion object {
            @JvmStatic
            fun a(bundle: Bundle?): g_2 = throw UnsupportedOperationException("declaration-only stand-in")
        }
    }
}
