// Declaration-only stand-in for a Firebase measurement internal component (metrics.MetricsRegistry) so merged code compiles.
package metrics

class MetricsRegistry
