// Declaration-only stand-in for kotlin-reflect's JavaTypeParameter (reflection.TypeParameterModel) so merged code compiles.
package reflection

interface TypeParameterModel
