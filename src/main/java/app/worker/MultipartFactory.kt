package app.worker

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** A form-data part of a multipart body (OkHttp's MultipartBody.Part.createFormData). */
object MultipartFactory {
    @JvmStatic
    fun createFormPart(name: String, fileName: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, fileName, body)
}
