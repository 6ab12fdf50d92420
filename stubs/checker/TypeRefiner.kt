// Declaration-only stand-in for kotlin-reflect's KotlinTypeRefiner (checker.TypeRefiner) so merged code compiles.
package checker

interface TypeRefiner
