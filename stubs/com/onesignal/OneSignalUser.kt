// Stand-in for the OneSignal push SDK's user (what OneSignal.User returns; OneSignal is not served
// by any registry reachable here): the app's external id and the push subscription.
package com.onesignal

class OneSignalUser internal constructor() {
    /** The id given to OneSignal.login, or null before any login. */
    @Volatile
    var externalId: String? = null
        internal set

    /** This device's push subscription. */
    val pushSubscription: PushSubscription = PushSubscription()
}
