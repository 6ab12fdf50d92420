// Declaration-only stand-in for Google Mobile Ads' signal status reporter (R8-renamed ew) so merged code compiles.
package com.google.android.gms.internal.ads

interface ew {
    fun w(message: String)

    fun a0(success: Boolean)

    fun b(error: Throwable)
}
