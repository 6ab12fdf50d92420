// Stand-in for Qonversion's purchase model (the Qonversion billing SDK is not served by any
// registry reachable here): what QProduct.toPurchaseModel() hands to Qonversion.purchase.
package com.qonversion.android.sdk.dto

class QPurchaseModel(
    val productId: String,
)
