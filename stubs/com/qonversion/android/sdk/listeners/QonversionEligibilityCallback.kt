// Stand-in for Qonversion's QonversionEligibilityCallback (the Qonversion billing SDK is not
// served by any registry reachable here): the answer to Qonversion.checkTrialIntroEligibility.
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.eligibility.QEligibility

interface QonversionEligibilityCallback {
    /** Eligibility by requested product id. */
    fun onSuccess(eligibilities: Map<String, QEligibility>)

    fun onError(error: QonversionError)
}
