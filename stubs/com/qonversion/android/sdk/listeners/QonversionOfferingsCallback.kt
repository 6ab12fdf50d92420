// Stand-in for Qonversion's QonversionOfferingsCallback (the Qonversion billing SDK is not served
// by any registry reachable here): the answer to Qonversion.offerings.
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.offerings.QOfferings

interface QonversionOfferingsCallback {
    fun onSuccess(offerings: QOfferings)

    fun onError(error: QonversionError)
}
