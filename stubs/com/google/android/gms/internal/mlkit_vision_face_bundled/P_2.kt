// Declaration-only stand-in for an R8-renamed kotlin.random internal (boundsErrorMessage) so merged code compiles.
package com.google.android.gms.internal.mlkit_vision_face_bundled

object P_2 {
    fun a(from: Long, until: Long): Any = throw UnsupportedOperationException("declaration-only stand-in")
}
