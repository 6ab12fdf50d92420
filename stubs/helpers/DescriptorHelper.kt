// Declaration-only stand-in for Firebase encoders FieldDescriptor.Builder steps (helpers.DescriptorHelper) so merged code compiles.
package helpers

import com.google.android.gms.internal.ads.Zt

object DescriptorHelper {
    @JvmStatic
    fun describe(type: Class<*>, annotation: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun nextBuilder(builder: Any?, flags: Int): Zt = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun finish(builder: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
