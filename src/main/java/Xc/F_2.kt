package Xc

/** The R8 name of OkHttp's MultipartBody.Part, as the create service's form calls use it. */
typealias F_2 = okhttp3.MultipartBody.Part
