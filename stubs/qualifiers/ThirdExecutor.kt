// Declaration-only stand-in for a Firebase executor qualifier annotation (qualifiers.ThirdExecutor) so merged code compiles.
package qualifiers

annotation class ThirdExecutor
