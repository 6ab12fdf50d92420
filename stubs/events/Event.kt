// Declaration-only stand-in for a library event (events.Event) so merged code compiles.
package events

interface Event
