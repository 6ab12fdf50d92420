// Declaration-only stand-in for a merged library internal (the ads SDK's flag store) named by CallableDispatcher kind 5; no app job reaches it.
package adconfig

import com.google.android.gms.internal.ads.F8_2

class MessageType {
    val flags: MessageType get() = this

    fun read(flag: F8_2): Any? = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        val shared: MessageType = MessageType()
    }
}
