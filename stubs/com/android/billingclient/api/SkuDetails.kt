// Stand-in for Google Play Billing's SkuDetails (served only by Google's Maven repository, which is
// not reachable here), as the Qonversion stand-in's QProduct.skuDetail exposes it: the store's JSON
// description of one SKU. Members as the app calls them: `b` (the parsed JSON), `sku`, and `a()`
// (the SKU id under its shrunk name).
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(val originalJson: String) {
    /** The parsed JSON: productId, type, price, price_amount_micros, price_currency_code, ... */
    val b: JSONObject = JSONObject(originalJson)

    /** The store's product id of this SKU. */
    val sku: String
        get() = b.optString("productId")

    /** The SKU id (the shrunk name of the same getter as [sku]). */
    fun a(): String = sku

    override fun toString(): String = "SkuDetails: $originalJson"
}
