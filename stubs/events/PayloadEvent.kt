// Declaration-only stand-in for datatransport Event (events.PayloadEvent) so merged code compiles.
package events

class PayloadEvent(payload: ByteArray, priority: EventPriority)
