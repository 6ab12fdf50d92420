// Declaration-only stand-in for AppLovin ExoPlayer's DrmSessionManager (R8-renamed com.applovin.exoplayer2.d.h_2, with a_2) so merged code compiles.
package com.applovin.exoplayer2.d

interface h_2 {
    interface a_2 {
        fun release()

        companion object {
            @JvmStatic
            fun f(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
        }
    }
}
