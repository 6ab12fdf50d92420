// Declaration-only stand-in for kotlin-reflect's JavaResolverComponents (lazyresolve.ResolverComponents) so merged code compiles.
package lazyresolve

interface ResolverComponents
