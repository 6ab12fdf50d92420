// Declaration-only stand-in for AppLovin SDK utility internals (R8-renamed com.applovin.impl.sdk.utils.m_2: m = postback callback, t = reward callback) so merged code compiles.
package com.applovin.impl.sdk.utils

class m_2 {
    companion object {
        @JvmStatic
        fun m(listener: Any?, url: String, code: Int): Unit = throw UnsupportedOperationException("declaration-only stand-in")

        @JvmStatic
        fun t(listener: Any?, ad: Any?, code: Int): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
