/*
 * Bundles the text, price details and Qonversion product shown for one subscription option, with
 * the store pricing fields optional and null by default.
 */
package com.ai.enhance.models.adapterModel

import com.qonversion.android.sdk.dto.products.QProduct

data class SubscriptionItem(
    val textPeriod: String,
    val price: String,
    val textDesc: String?,
    val isFreeTrial: Boolean,
    val titleText: String?,
    val pack: QProduct,
    val priceMicros: Long? = null,
    val currencyCode: String? = null,
    val type: String? = null,
    val introductoryPrice: String? = null,
) {
    /** The discounted price: the store's introductory price. */
    val priceDiscount: String?
        get() = introductoryPrice
}
