// Stand-in for AppLovin SDK internals (MaxFullscreenAdImpl's show step): declaration only, no app job reaches it.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

class MaxFullscreenAdImpl {
    companion object {
        @JvmStatic
        fun o(ad: MaxFullscreenAdImpl, placement: String?, customData: String?, activity: Activity?, container: ViewGroup?, lifecycle: Lifecycle?) {
        }
    }
}
