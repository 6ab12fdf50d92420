// Declaration-only stand-in for a Firebase measurement internal component (routing.MetricsNavigator) so merged code compiles.
package routing

class MetricsNavigator
