// Declaration-only stand-in for AppLovin ExoPlayer's Id3Decoder (R8-renamed com.applovin.exoplayer2.g.e.g_2, with FramePredicate a_2) so merged code compiles.
package com.applovin.exoplayer2.g.e

class g_2 {
    interface a_2 {
        fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean
    }

    companion object {
        @JvmStatic
        fun d(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
