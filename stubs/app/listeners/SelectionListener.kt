// Declaration-only stand-in for a OneSignal internal (IApplicationService, app.listeners.SelectionListener) so merged code compiles.
package app.listeners

interface SelectionListener
