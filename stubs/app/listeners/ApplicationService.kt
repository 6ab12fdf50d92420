// Declaration-only stand-in for a OneSignal internal (IApplicationService, app.listeners.ApplicationService) so merged code compiles.
package app.listeners

interface ApplicationService
