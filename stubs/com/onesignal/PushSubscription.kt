// Stand-in for the OneSignal push SDK's push subscription (what OneSignal.User.pushSubscription
// returns; OneSignal is not served by any registry reachable here). The id is assigned by the push
// service when the device registers; with no push service here it stays null.
package com.onesignal

class PushSubscription internal constructor() {
    /** The subscription id, or null while the device is not registered (always, here). */
    @Volatile
    var id: String? = null
        internal set
}
