package app.encoding

import java.io.InputStream

/** Reads what is left of a stream into a byte array (InputStream.readBytes). */
object RxUtils {
    @JvmStatic
    fun readBytes(stream: InputStream): ByteArray = o3_2.x(stream)
}
