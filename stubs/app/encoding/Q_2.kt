// Declaration-only stand-in for an R8-renamed okhttp internal (charset of a content type) so merged code compiles.
package app.encoding

object Q_2 {
    @JvmStatic
    fun c(contentType: Any?): Any? = null
}
