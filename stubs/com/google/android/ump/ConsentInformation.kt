// Declaration-only stand-in for Google UMP's ConsentInformation (only its update-success listener) so merged library code compiles.
package com.google.android.ump

interface ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }
}
