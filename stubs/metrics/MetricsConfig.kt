// Declaration-only stand-in for a Firebase measurement internal component (metrics.MetricsConfig) so merged code compiles.
package metrics

class MetricsConfig
