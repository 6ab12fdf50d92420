// Declaration-only stand-in for a OneSignal internal (IApplicationService) so merged code compiles.
package app.listeners

interface IApplicationService
