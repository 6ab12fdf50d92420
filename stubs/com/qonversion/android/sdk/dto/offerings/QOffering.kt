// Stand-in for Qonversion's QOffering (the Qonversion billing SDK is not served by any registry
// reachable here): a named group of products shown together on a paywall.
package com.qonversion.android.sdk.dto.offerings

import com.qonversion.android.sdk.dto.products.QProduct

class QOffering(
    val offeringID: String,
    val products: List<QProduct>,
) {
    override fun toString(): String = "QOffering(offeringID=$offeringID, products=${products.map { it.qonversionID }})"
}
