// Declaration-only stand-in for a OneSignal internal (IOperationRepo) so merged code compiles.
package L8

interface OperationRepo
