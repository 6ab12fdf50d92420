// Declaration-only stand-in for a library event handler (events.EventHandler) so merged code compiles.
package events

interface EventHandler {
    fun handle(event: Event)
}
