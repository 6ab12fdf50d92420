package app.encoding

import java.io.InputStream

/** Kotlin's InputStream.readBytes under its R8 name. */
object o3_2 {
    @JvmStatic
    fun x(stream: InputStream): ByteArray = stream.readBytes()
}
