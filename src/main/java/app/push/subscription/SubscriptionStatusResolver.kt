package app.push.subscription

import Y9.SubscriptionModel
import Y9.SubscriptionStatus

/**
 * Resolves the `enabled` flag and the `status` of a subscription model.
 */
object SubscriptionStatusResolver {

    /**
     * Determines `enabled` and `status` from the model's properties:
     *
     *  1. If the user has opted out, the status is UNSUBSCRIBE and push is not enabled
     *  2. If the user is opted in, the status is SUBSCRIBED and the address is not empty, push is enabled
     *  3. Otherwise push is not enabled and the model's own status is kept
     *
     * @param model The subscription model containing the input properties
     * @return Pair of (enabled, status) where enabled indicates if push is enabled
     */
    fun getSubscriptionEnabledAndStatus(model: SubscriptionModel): Pair<Boolean, SubscriptionStatus> {
        val enabled: Boolean
        val status: SubscriptionStatus
        // Enabled needs all three: opted in, SUBSCRIBED and a non-empty address. For example,
        // opted in and SUBSCRIBED with address "" gives (false, SUBSCRIBED).
        if (model.optedIn) {
            if (model.status == SubscriptionStatus.SUBSCRIBED && model.address.isNotEmpty()) {
                enabled = true
                status = SubscriptionStatus.SUBSCRIBED
            } else {
                // Opted in but not subscribed or without an address: keep the model's status.
                enabled = false
                // optedIn is true in this branch, so status is always the model's own status.
                status = if (!model.optedIn) SubscriptionStatus.UNSUBSCRIBE else model.status
            }
        } else {
            // If the user opted out, we set the enable flag to false and use the UNSUBSCRIBE status.
            enabled = false
            // optedIn is false here, so status is always UNSUBSCRIBE, whatever status the model
            // holds.
            status = if (!model.optedIn) SubscriptionStatus.UNSUBSCRIBE else model.status
        }

        return Pair(enabled, status)
    }
}
