// Declaration-only stand-in for kotlin-reflect's ReflectJavaMethod (reflection.ReflectMethod) so merged code compiles.
package reflection

import names.StorageManager

interface ReflectMethod {
    fun member(): Any?

    fun name(): StorageManager

    fun valueParameters(): List<Any?>
}
