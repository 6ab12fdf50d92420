// Declaration-only stand-in for AppLovin ExoPlayer's AnalyticsCollector (R8-renamed com.applovin.exoplayer2.a.a_2) so merged code compiles.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.m_2

class a_2 {
    companion object {
        @JvmStatic
        fun E(collector: a_2): Unit = throw UnsupportedOperationException("declaration-only stand-in")

        @JvmStatic
        fun s(listener: b_2, flags: m_2): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
