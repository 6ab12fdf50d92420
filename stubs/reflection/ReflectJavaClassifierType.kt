// Declaration-only stand-in for kotlin-reflect's ReflectJavaClassifierType (reflection.ReflectJavaClassifierType) so merged code compiles.
package reflection

interface ReflectJavaClassifierType {
    val type: Any?
}
