// Declaration-only stand-in for a Firebase executor qualifier annotation (qualifiers.FirstExecutor) so merged code compiles.
package qualifiers

annotation class FirstExecutor
