// Declaration-only stand-in for Firebase encoders FieldDescriptor.Builder steps and an R8 concat outline (app.core.CoreUtil) so merged code compiles.
package app.core

import com.google.android.gms.internal.ads.Zt

object CoreUtil {
    @JvmStatic
    fun describe(type: Class<*>, annotation: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun chain(builder: Any?, flags: Int): Zt = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun finish(builder: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun concat(a: String?, b: Int, c: String?): String = throw UnsupportedOperationException("declaration-only stand-in")
}
