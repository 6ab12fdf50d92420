// Declaration-only stand-in for datatransport Encoding (events.PayloadFormat) so merged code compiles.
package events

class PayloadFormat(name: String)
