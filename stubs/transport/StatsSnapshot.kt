// Declaration-only stand-in for a gRPC StreamTracer stats value (transport.StatsSnapshot) so merged code compiles.
package transport

class StatsSnapshot
