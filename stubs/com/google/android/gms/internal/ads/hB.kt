// Declaration-only stand-in for Guava's FutureCallback as merged into Google Mobile Ads (R8-renamed hB: b = onSuccess, v = onFailure) so merged code compiles.
package com.google.android.gms.internal.ads

interface hB {
    fun b(result: Any?)

    fun v(th: Throwable)
}
