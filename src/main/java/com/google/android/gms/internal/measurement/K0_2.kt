package com.google.android.gms.internal.measurement

/** R8's merged string helpers (Kotlin's string concatenation intrinsics). */
object K0_2 {
    /** a followed by b. */
    @JvmStatic
    fun j(a: String?, b: String?): String = a + b

    /** A builder that starts with the text. */
    @JvmStatic
    fun m(text: String?): StringBuilder = StringBuilder().append(text)
}
