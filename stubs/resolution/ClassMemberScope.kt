// Declaration-only stand-in for kotlin-reflect's LazyJavaClassMemberScope (resolution.ClassMemberScope) so merged code compiles.
package resolution

class ClassMemberScope(context: Any?, owner: LazyClass, jClass: Any?, skipRefinement: Boolean, mainScope: Any?)
