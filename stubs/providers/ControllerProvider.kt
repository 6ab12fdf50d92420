// Declaration-only stand-in for a merged library's controller provider (providers.ControllerProvider) so merged code compiles.
package providers

interface ControllerProvider
