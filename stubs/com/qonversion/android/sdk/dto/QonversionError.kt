// Stand-in for Qonversion's QonversionError (the Qonversion billing SDK is not served by any
// registry reachable here). Carries the two texts the app's callbacks read.
package com.qonversion.android.sdk.dto

/** Why a billing call failed: a short [description] and an [additionalMessage] with the detail. */
class QonversionError(
    val description: String,
    val additionalMessage: String = "",
) {
    override fun toString(): String = "QonversionError(description=$description, additionalMessage=$additionalMessage)"
}
