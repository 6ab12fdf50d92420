// Declaration-only stand-in for Firebase encoders FieldDescriptor.Builder steps (app.core.FieldDescriptors) so merged code compiles.
package app.core

import com.google.android.gms.internal.ads.Zt

/**
 * Each method throws, unlike Firebase FieldDescriptor.Builder steps, which return values.
 */
object FieldDescriptors {
    @JvmStatic
    fun withProperty(type: Class<*>, annotation: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun annotated(type: Class<*>, annotation: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun nextField(builder: Any?, flags: Int): Zt = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun build(builder: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
