// Declaration-only stand-in for a Firebase measurement internal component (metrics.MetricsNavigatorHolder) so merged code compiles.
package metrics

class MetricsNavigatorHolder
