// Declaration-only stand-in for an AppLovin ExoPlayer extractor internal (R8-renamed com.applovin.exoplayer2.e.f.d_2) so merged code compiles.
package com.applovin.exoplayer2.e.f

class d_2 {
    companion object {
        @JvmStatic
        fun b(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
