// Declaration-only stand-in for datatransport Priority (events.EventPriority) so merged code compiles.
package events

enum class EventPriority {
    VERY_LOW,
    DEFAULT,
}
