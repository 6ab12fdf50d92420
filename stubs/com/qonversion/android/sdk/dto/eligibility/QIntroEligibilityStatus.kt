// Stand-in for Qonversion's trial/intro eligibility status (the Qonversion billing SDK is not
// served by any registry reachable here).
package com.qonversion.android.sdk.dto.eligibility

enum class QIntroEligibilityStatus {
    /** The product is not known to the store, so nothing can be said. */
    Unknown,
    /** The product has no free trial and no introductory price. */
    NonIntroOrTrialProduct,
    /** The product has a trial or intro price and the user has not bought it before. */
    Eligible,
    /** The product has a trial or intro price, but the user has already bought it. */
    Ineligible,
}
