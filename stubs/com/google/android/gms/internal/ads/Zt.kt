// Declaration-only stand-in for an R8-renamed Firebase encoders class (AtProtobuf: b = tag, t() = build) so merged code compiles.
package com.google.android.gms.internal.ads

class Zt(flags: Int) {
    @JvmField
    var b: Int = 0

    fun t(): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
