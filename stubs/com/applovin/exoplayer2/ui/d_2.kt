// Declaration-only stand-in for an AppLovin ExoPlayer UI internal (R8-renamed com.applovin.exoplayer2.ui.d_2) so merged code compiles.
package com.applovin.exoplayer2.ui

class d_2 {
    companion object {
        @JvmStatic
        fun b(target: d_2): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
