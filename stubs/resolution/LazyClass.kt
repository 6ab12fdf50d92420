// Declaration-only stand-in for kotlin-reflect's LazyJavaClassDescriptor (resolution.LazyClass) so merged code compiles.
package resolution

interface LazyClass {
    val context: Any?
    val jClass: Any?
    val parent: Any?
    val declaredScope: Any?
}
