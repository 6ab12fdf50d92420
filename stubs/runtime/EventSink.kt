// Declaration-only stand-in for datatransport Transport (runtime.EventSink) so merged code compiles.
package runtime

import events.PayloadEvent

interface EventSink {
    fun push(event: PayloadEvent)
}
