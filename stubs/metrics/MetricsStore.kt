// Declaration-only stand-in for a Firebase measurement internal component (metrics.MetricsStore) so merged code compiles.
package metrics

class MetricsStore
