// Declaration-only stand-in for a OneSignal internal (Operation) so merged code compiles.
package L8

abstract class Operation
