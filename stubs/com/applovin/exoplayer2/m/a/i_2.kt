// Declaration-only stand-in for an AppLovin ExoPlayer internal (R8-renamed com.applovin.exoplayer2.m.a.i_2) so merged code compiles.
package com.applovin.exoplayer2.m.a

class i_2 {
    companion object {
        @JvmStatic
        fun a(target: i_2): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
