// Declaration-only stand-in for AppLovin's MediationServiceImpl (its R8-renamed static b) so merged code compiles.
package com.applovin.impl.mediation

import android.app.Activity

class MediationServiceImpl {
    companion object {
        @JvmStatic
        fun b(
            service: MediationServiceImpl?,
            adapter: com.applovin.impl.mediation.b.c_2?,
            ad: g_2?,
            activity: Activity?,
            listener: com.applovin.impl.mediation.ads.a_2.a_3?
        ): Unit = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
