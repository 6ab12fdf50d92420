// Declaration-only stand-in for AppLovin ExoPlayer's ListenerSet (R8-renamed com.applovin.exoplayer2.l.p_2, with Event a_2 and IterationFinishedEvent b_2) so merged code compiles.
package com.applovin.exoplayer2.l

import java.util.concurrent.CopyOnWriteArraySet

class p_2 {
    interface a_2

    interface b_2 {
        fun invoke(listener: Any?, flags: m_2)
    }

    companion object {
        @JvmStatic
        fun b(listeners: CopyOnWriteArraySet<*>, eventFlag: Int, event: a_2): Unit =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
