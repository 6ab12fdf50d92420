// Declaration-only stand-in for kotlin-reflect's LazyJavaTypeParameterResolver (lazyresolve.TypeParameterResolver) so merged code compiles.
package lazyresolve

interface TypeParameterResolver {
    val typeParameters: Map<Any?, Any?>
    val context: Context
    val containingDeclaration: Declaration
    val indexOffset: Int

    interface Context {
        val components: Any?
        val qualifiers: Any?
    }

    interface Declaration {
        val annotations: Any?
    }
}
