// Declaration-only stand-in for AppLovin ExoPlayer's Bundleable (R8-renamed com.applovin.exoplayer2.g_2, with Creator a_2) so merged code compiles.
package com.applovin.exoplayer2

import android.os.Bundle

interface g_2 {
    interface a_2 {
        fun fromBundle(bundle: Bundle?): g_2
    }
}
