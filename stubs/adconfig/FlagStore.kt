// Declaration-only stand-in for a merged library internal (the ads SDK's flag store) named by CallableDispatcher kind 5; no app job reaches it.
package adconfig

import com.google.android.gms.internal.ads.F8_2

class FlagStore {
    val flags: FlagStore get() = this

    fun read(flag: F8_2): Any? = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        val shared: FlagStore = FlagStore()
    }
}
