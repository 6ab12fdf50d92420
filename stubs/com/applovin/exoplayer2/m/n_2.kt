// Declaration-only stand-in for an AppLovin SDK internal (R8-renamed com.applovin.exoplayer2.m.n_2, with its nested a_2) so merged code compiles.
package com.applovin.exoplayer2.m

class n_2 {
    class a_2 {
        companion object {
            @JvmStatic
            fun b(target: a_2?, value: Any?, time: Long): Unit =
                throw UnsupportedOperationException("declaration-only stand-in")
        }
    }
}
