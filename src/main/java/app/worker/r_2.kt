package app.worker

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** OkHttp's MultipartBody.Part.createFormData under its R8 name. */
object r_2 {
    @JvmStatic
    fun o(name: String, fileName: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, fileName, body)
}
