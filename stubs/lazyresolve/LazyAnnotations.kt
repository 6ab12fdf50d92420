// Declaration-only stand-in for kotlin-reflect's LazyJavaAnnotations (lazyresolve.LazyAnnotations) so merged code compiles.
package lazyresolve

interface LazyAnnotations {
    val context: Any?
    val declarationLevel: Any?
}
