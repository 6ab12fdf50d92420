// Declaration-only stand-in for AppLovin ExoPlayer's Consumer (R8-renamed com.applovin.exoplayer2.l.h_2) so merged code compiles.
package com.applovin.exoplayer2.l

interface h_2 {
    fun accept(item: Any?)
}
