// Declaration-only stand-in for a kotlin-reflect internal (KotlinClassHeader.Kind) so merged code compiles.
package kinds

class ClassKind
