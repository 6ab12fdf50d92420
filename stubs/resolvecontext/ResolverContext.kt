// Declaration-only stand-in for kotlin-reflect's LazyJavaResolverContext (resolvecontext.ResolverContext) so merged code compiles.
package resolvecontext

import lazyresolve.ResolverComponents
import lazyresolve.TypeParameterResolver
import lazyvalues.LazyValue

class ResolverContext(components: ResolverComponents, typeParameterResolver: TypeParameterResolver, qualifiers: LazyValue)
