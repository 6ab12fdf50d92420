// Stand-in for the Qonversion billing SDK's entry point, com.qonversion.android.sdk.Qonversion (the
// SDK and the Play Billing library under it are not served by any registry reachable here).
// It behaves as a store that answers UNPAID: it lists the project's products and offerings, but it
// completes no purchase (there is no billing service behind it), so restore and checkEntitlements
// find no entitlement and a purchase ends in an error. Nothing in it can grant an entitlement.
// Every callback is delivered on the main looper, after the call has returned.
package com.qonversion.android.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.eligibility.QEligibility
import com.qonversion.android.sdk.dto.eligibility.QIntroEligibilityStatus
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionEligibilityCallback
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.json.JSONObject

class Qonversion private constructor() {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** User properties as set by the app, by key name. */
    private val userProperties = LinkedHashMap<String, String>()

    /**
     * Qonversion ids of the products this user has bought. This store completes no purchase, so it
     * stays empty: no entitlement is ever active and every trial is still unused.
     */
    private val purchasedProductIds: Set<String> = emptySet()

    /** Sets a property of the user under one of the predefined keys. */
    fun setUserProperty(key: QUserPropertyKey, value: String) {
        synchronized(userProperties) { userProperties[key.name] = value }
        Log.i(TAG, "user property ${key.name} = $value")
    }

    /** Sets a property of the user under the app's own key. */
    fun setCustomUserProperty(key: String, value: String) {
        synchronized(userProperties) { userProperties[key] = value }
        Log.i(TAG, "custom user property $key = $value")
    }

    /** Sends the store's purchases to Qonversion: there is no store here, so nothing to send. */
    fun syncPurchases() {
        Log.i(TAG, "syncPurchases: no billing service, no purchase to sync")
    }

    /** Sends the store's purchase history to Qonversion: there is no store here, so nothing to send. */
    fun syncHistoricalData() {
        Log.i(TAG, "syncHistoricalData: no billing service, no purchase history to sync")
    }

    /** Restores the user's purchases; answers with the entitlements they give (here: none). */
    fun restore(callback: QonversionEntitlementsCallback) {
        val entitlements = entitlements()
        Log.i(TAG, "restore: ${entitlements.size} entitlement(s)")
        deliver { callback.onSuccess(entitlements) }
    }

    /** Answers with the user's current entitlements (here: none). */
    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        val entitlements = entitlements()
        Log.i(TAG, "checkEntitlements: ${entitlements.size} entitlement(s)")
        deliver { callback.onSuccess(entitlements) }
    }

    /** Answers with every offering of the project and the main one. */
    fun offerings(callback: QonversionOfferingsCallback) {
        val all = OFFERINGS.map { (id, productIds) -> QOffering(id, productIds.map(::product)) }
        val offerings = QOfferings(all.firstOrNull { it.offeringID == MAIN_OFFERING }, all)
        deliver { callback.onSuccess(offerings) }
    }

    /**
     * Answers, for each requested product id, whether the user can still get its free trial or
     * introductory price: unknown products are Unknown, products without either are
     * NonIntroOrTrialProduct, and the others are Eligible unless the user bought them before.
     */
    fun checkTrialIntroEligibility(productIds: List<String>, callback: QonversionEligibilityCallback) {
        val result = LinkedHashMap<String, QEligibility>()
        for (id in productIds) {
            val entry = CATALOGUE[id]
            val status = when {
                entry == null -> QIntroEligibilityStatus.Unknown
                entry.freeTrialPeriod == null && entry.introductoryPriceMicros == null ->
                    QIntroEligibilityStatus.NonIntroOrTrialProduct
                id in purchasedProductIds -> QIntroEligibilityStatus.Ineligible
                else -> QIntroEligibilityStatus.Eligible
            }
            result[id] = QEligibility(status)
        }
        Log.i(TAG, "checkTrialIntroEligibility: $result")
        deliver { callback.onSuccess(result) }
    }

    /**
     * Starts buying the product. No billing service is behind this stand-in, so the purchase never
     * completes: the callback gets an error (not a user cancellation).
     */
    fun purchase(activity: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) {
        val entry = CATALOGUE[purchaseModel.productId]
        val error = if (entry == null) {
            QonversionError(
                description = "The product was not found.",
                additionalMessage = "PRODUCT_NOT_FOUND: ${purchaseModel.productId}",
            )
        } else {
            QonversionError(
                description = "Billing is not available on this device.",
                additionalMessage = "BILLING_UNAVAILABLE: no store can complete the purchase of ${entry.sku}",
            )
        }
        Log.w(TAG, "purchase from ${activity.javaClass.simpleName} failed: $error")
        deliver { callback.onError(error) }
    }

    /**
     * The user's entitlements by id. Only a completed purchase would give one (the products give
     * "enhance_pro"), and this store completes none, so the map is always empty.
     */
    private fun entitlements(): Map<String, QEntitlement> = emptyMap()

    private fun deliver(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** A subscription product of the project and its SKU in the store. */
    private class CatalogueEntry(
        val sku: String,
        val period: String,
        val priceMicros: Long,
        val freeTrialPeriod: String? = null,
        val introductoryPriceMicros: Long? = null,
    )

    companion object {
        private const val TAG = "Qonversion"
        private const val CURRENCY = "USD"
        private const val MAIN_OFFERING = "main"

        /** The project's products by Qonversion id. */
        private val CATALOGUE: Map<String, CatalogueEntry> = linkedMapOf(
            "1_week_subscription" to CatalogueEntry("1_week_subscription_android_enhance", "P1W", 4_990_000),
            "1_month_subscription" to CatalogueEntry("1_month_subscription_android_enhance", "P1M", 9_990_000),
            "1_year_subscription" to CatalogueEntry("1_year_subscription_android_enhance", "P1Y", 29_990_000),
            "1_week_subscription_free" to CatalogueEntry(
                "1_week_subscription_free_android_enhance", "P1W", 4_990_000, freeTrialPeriod = "P3D"
            ),
            "1_week_subscription_discount" to CatalogueEntry(
                "1_week_subscription_discount_android_enhance", "P1W", 4_990_000, introductoryPriceMicros = 1_990_000
            ),
        )

        /** The project's offerings: id to its products' Qonversion ids, in paywall order. */
        private val OFFERINGS: List<Pair<String, List<String>>> = listOf(
            MAIN_OFFERING to listOf("1_week_subscription", "1_month_subscription", "1_year_subscription"),
            "paywall_offering" to listOf(
                "1_week_subscription_free", "1_week_subscription", "1_week_subscription_discount"
            ),
        )

        private fun formatPrice(micros: Long): String {
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            format.currency = Currency.getInstance(CURRENCY)
            return format.format(micros / 1_000_000.0)
        }

        /** The product with its SKU details, written as the store's JSON. */
        private fun product(qonversionId: String): QProduct {
            val entry = CATALOGUE.getValue(qonversionId)
            val json = JSONObject()
                .put("productId", entry.sku)
                .put("type", "subs")
                .put("subscriptionPeriod", entry.period)
                .put("price", formatPrice(entry.priceMicros))
                .put("price_amount_micros", entry.priceMicros)
                .put("price_currency_code", CURRENCY)
            entry.freeTrialPeriod?.let { json.put("freeTrialPeriod", it) }
            entry.introductoryPriceMicros?.let {
                json.put("introductoryPrice", formatPrice(it))
                json.put("introductoryPriceAmountMicros", it)
                json.put("introductoryPricePeriod", entry.period)
                json.put("introductoryPriceCycles", 1)
            }
            return QProduct(qonversionId, SkuDetails(json.toString()))
        }

        private val instance: Qonversion by lazy { Qonversion() }

        /** The single instance. */
        val shared: Qonversion
            get() = instance

        /** The single instance (the same as [shared]). */
        @get:JvmName("sharedInstanceProperty")
        val sharedInstance: Qonversion
            get() = instance

        /** The single instance (the same as [shared]). */
        @JvmStatic
        fun getSharedInstance(): Qonversion = instance
    }
}
