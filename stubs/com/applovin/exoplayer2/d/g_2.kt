// Declaration-only stand-in for AppLovin ExoPlayer's DrmSessionEventListener (R8-renamed com.applovin.exoplayer2.d.g_2, with EventDispatcher a_2) so merged code compiles.
package com.applovin.exoplayer2.d

class g_2 {
    class a_2 {
        fun hG(): Unit = throw UnsupportedOperationException("declaration-only stand-in")

        fun hH(): Unit = throw UnsupportedOperationException("declaration-only stand-in")

        fun hI(): Unit = throw UnsupportedOperationException("declaration-only stand-in")

        companion object {
            @JvmStatic
            fun c(dispatcher: a_2, listener: g_2, value: Int): Unit =
                throw UnsupportedOperationException("declaration-only stand-in")
        }
    }
}
