// Declaration-only stand-in for kotlin-reflect's ReflectJavaClass (reflection.ReflectJavaClass) so merged code compiles.
package reflection

import names.FqName

interface ReflectJavaClass {
    val klass: Class<*>

    fun fqName(): FqName?
}
