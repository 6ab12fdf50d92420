// Stand-in for Qonversion's QProduct (the Qonversion billing SDK is not served by any registry
// reachable here): a product by its Qonversion id, with the store's details of its SKU.
package com.qonversion.android.sdk.dto.products

import com.android.billingclient.api.SkuDetails
import com.qonversion.android.sdk.dto.QPurchaseModel

class QProduct(
    val qonversionID: String,
    val skuDetail: SkuDetails?,
) {
    /** What [com.qonversion.android.sdk.Qonversion.purchase] needs to buy this product. */
    fun toPurchaseModel(): QPurchaseModel = QPurchaseModel(qonversionID)

    override fun toString(): String = "QProduct(qonversionID=$qonversionID, sku=${skuDetail?.sku})"
}
