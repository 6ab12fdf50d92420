package com.google.android.gms.internal.ads

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** OkHttp's RequestBody.create under its R8 name: q for text, s for bytes. */
object j8_2 {
    @JvmStatic
    fun q(type: MediaType?, text: String): RequestBody = text.toRequestBody(type)

    @JvmStatic
    fun s(type: MediaType?, bytes: ByteArray): RequestBody = bytes.toRequestBody(type)
}
