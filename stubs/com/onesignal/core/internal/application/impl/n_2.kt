// Declaration-only stand-in for an R8-renamed OneSignal internal (com.onesignal.core.internal.application.impl.n_2 = ApplicationService) so merged code compiles.
package com.onesignal.core.internal.application.impl

import android.content.Context

class n_2 {
    val appContext: Context get() = throw UnsupportedOperationException("declaration-only stand-in")
}
