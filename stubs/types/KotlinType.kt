// Declaration-only stand-in for a kotlin-reflect internal (KotlinType) so merged code compiles.
package types

abstract class KotlinType
