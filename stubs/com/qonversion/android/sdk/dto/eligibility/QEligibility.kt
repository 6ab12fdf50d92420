// Stand-in for Qonversion's QEligibility (the Qonversion billing SDK is not served by any registry
// reachable here): the trial/intro eligibility of one product.
package com.qonversion.android.sdk.dto.eligibility

class QEligibility(
    val status: QIntroEligibilityStatus,
) {
    override fun toString(): String = "QEligibility(status=$status)"
}
