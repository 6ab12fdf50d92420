// Declaration-only stand-in for core's ActivityRecreator reflection handles (compat.RelaunchReflection) so merged code compiles.
package compat

import android.os.Handler
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Getters throw here; ActivityRecreator instead returns its reflected fields and main handler.
 */
object RelaunchReflection {
    @JvmField val relaunchMethod: Method? = null
    @JvmField val primaryMethod: Method? = null
    @JvmField val alternateMethod: Method? = null

    @JvmStatic
    val recordField: Field
        get() = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    val targetField: Field
        get() = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    val mainHandler: Handler
        get() = throw UnsupportedOperationException("declaration-only stand-in")
}
