// Declaration-only stand-in for kotlin-reflect's ReflectJavaClassifierType (reflection.ArrayConverter) so merged code compiles.
package reflection

interface ArrayConverter {
    val type: Any?
}
