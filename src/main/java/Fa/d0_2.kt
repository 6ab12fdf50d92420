package Fa

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** OkHttp's MediaType parser under its R8 name: q(text) = MediaType.parse(text). */
object d0_2 {
    @JvmStatic
    fun q(text: String): MediaType? = text.toMediaTypeOrNull()
}
