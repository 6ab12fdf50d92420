package media

import okhttp3.MediaType

/** Parses a media type text, such as an image type (OkHttp's MediaType.parse). */
object MediaTypes {
    @JvmStatic
    fun parse(text: String): MediaType? = Fa.d0_2.q(text)
}
