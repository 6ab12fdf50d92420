// Declaration-only stand-in for a Firebase executor qualifier annotation (qualifiers.SecondExecutor) so merged code compiles.
package qualifiers

annotation class SecondExecutor
