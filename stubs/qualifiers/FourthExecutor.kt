// Declaration-only stand-in for a Firebase executor qualifier annotation (qualifiers.FourthExecutor) so merged code compiles.
package qualifiers

annotation class FourthExecutor
