// Stand-in for Qonversion's QonversionEntitlementsCallback (the Qonversion billing SDK is not
// served by any registry reachable here): the answer to purchase, restore and checkEntitlements.
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement

interface QonversionEntitlementsCallback {
    /** The user's entitlements by id. */
    fun onSuccess(entitlements: Map<String, QEntitlement>)

    fun onError(error: QonversionError)
}
