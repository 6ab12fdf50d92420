// Declaration-only stand-in for an androidx DataStore corruption event (app.util.flow.FlowEvent) so merged code compiles.
package app.util.flow

class FlowEvent
