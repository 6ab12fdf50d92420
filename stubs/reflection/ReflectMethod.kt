// Declaration-only stand-in for kotlin-reflect's ReflectJavaMethod (reflection.ReflectMethod) so merged code compiles.
package reflection

import names.FqName

interface ReflectMethod {
    fun member(): Any?

    fun name(): FqName

    fun valueParameters(): List<Any?>
}
