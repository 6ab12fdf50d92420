// Declaration-only stand-in for Google Mobile Ads' QueryInfo generation callback (R8-renamed Ne: A = onError, X0 = onSuccess) so merged code compiles.
package com.google.android.gms.internal.ads

import android.os.Bundle

interface Ne {
    fun A(message: String?)

    fun X0(query: Any?, requestJson: String?, extras: Bundle?)
}
