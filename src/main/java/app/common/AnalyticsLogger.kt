package app.common

import android.content.Context
import com.ai.enhance.utils.enums.IAPEvent
import com.google.firebase.analytics.FirebaseAnalytics

/** Purchase analytics: where a purchase was made from, and what was bought. */
object AnalyticsLogger {

    /** Logs a completed purchase made from the screen that [event] names: "IAP_purchased_<event>". */
    fun logIapEvent(event: IAPEvent?, context: Context?) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent("IAP_purchased_" + event?.value, null)
    }

    /** The same as [logIapEvent]. */
    fun logEvent(event: IAPEvent?, context: Context?) = logIapEvent(event, context)

    /** Logs the purchase under [name]: the product's SKU, or "free_trial" for a started trial. */
    fun logPurchase(context: Context?, name: String) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }
}
