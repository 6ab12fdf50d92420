// Declaration-only stand-in for a Firebase measurement internal component (metrics.MetricsSession) so merged code compiles.
package metrics

class MetricsSession
