// Declaration-only stand-in for an AppLovin SDK ad-view internal (R8-renamed com.applovin.impl.adview.q_2) so merged code compiles.
package com.applovin.impl.adview

import android.content.Context

class q_2 {
    companion object {
        @JvmStatic
        fun c(target: q_2?, context: Context?, time: Long): Unit =
            throw UnsupportedOperationException("declaration-only stand-in")
    }
}
