// Declaration-only stand-in for Google Mobile Ads' flag holder (R8-renamed d9_2) so merged code compiles.
package com.google.android.gms.internal.ads

class d9_2 {
    interface Flag {
        fun l(): Any?
    }

    companion object {
        @JvmField
        val e: Flag = object : Flag {
            override fun l(): Any? = throw UnsupportedOperationException("declaration-only stand-in")
        }
    }
}
