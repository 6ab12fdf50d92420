// Declaration-only stand-in for an R8-renamed okhttp internal (Xc.S_2 = ResponseBody: a = cached reader, e() = source, b() = content type) so merged code compiles.
package Xc

import java.io.Closeable

open class S_2 : Closeable {
    @JvmField
    var a: Any? = null

    open fun e(): Any? = null

    open fun b(): Any? = null

    override fun close() = Unit
}
