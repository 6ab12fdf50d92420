// Stand-in for the OneSignal push SDK's entry point, com.onesignal.OneSignal (OneSignal is not
// served by any registry reachable here). There is no push service behind it: the user gets no
// push subscription, so User.pushSubscription.id stays null; login records the external id.
package com.onesignal

import android.util.Log

object OneSignal {
    /** The current user of the device. */
    @JvmStatic
    val User: OneSignalUser = OneSignalUser()

    /** Identifies the device's user by the app's own id. */
    @JvmStatic
    fun login(externalId: String) {
        User.externalId = externalId
        Log.i("OneSignal", "login: external id $externalId")
    }
}
