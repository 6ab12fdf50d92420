// Declaration-only stand-in for an R8-renamed builder with 11 slots (com.google.android.gms.internal.ads.c4_2) so merged code compiles.
package com.google.android.gms.internal.ads

class c4_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
}
