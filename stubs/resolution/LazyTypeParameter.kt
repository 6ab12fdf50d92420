// Declaration-only stand-in for kotlin-reflect's LazyJavaTypeParameterDescriptor (resolution.LazyTypeParameter) so merged code compiles.
package resolution

class LazyTypeParameter(context: Any?, typeParameter: Any?, index: Int, owner: Any?)
