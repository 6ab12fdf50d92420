// Declaration-only stand-in for a Firebase measurement internal component (metrics.MetricsState) so merged code compiles.
package metrics

class MetricsState
