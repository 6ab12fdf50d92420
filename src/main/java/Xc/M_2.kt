package Xc

/** The R8 name of OkHttp's RequestBody, as the create service's form fields use it. */
typealias M_2 = okhttp3.RequestBody
