// Declaration-only stand-in for an AppLovin SDK internal (R8-renamed com.applovin.impl.a.a.b.a.c_2) so merged code compiles.
package com.applovin.impl.a.a.b.a

import android.view.View

class c_2 {
    companion object {
        @JvmStatic
        fun a(target: c_2?, view: View): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
