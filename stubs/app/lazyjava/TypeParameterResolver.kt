// Declaration-only stand-in for kotlin-reflect's TypeParameterResolver (app.lazyjava.TypeParameterResolver) so merged code compiles.
package app.lazyjava

interface TypeParameterResolver
