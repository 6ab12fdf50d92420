package helpers

import android.content.Context
import app.common.AnalyticsLogger
import com.ai.enhance.utils.enums.IAPEvent

/** The purchase logger ([AnalyticsLogger]) under the names the subscription sheet calls. */
object PurchaseTracker {

    /** Logs a purchase made on the subscription sheet opened from [event]. */
    fun trackPurchase(event: IAPEvent?, context: Context?) = AnalyticsLogger.logIapEvent(event, context)

    /** Logs what was bought: the SKU, or "free_trial". */
    fun trackEvent(context: Context?, name: String) = AnalyticsLogger.logPurchase(context, name)
}
