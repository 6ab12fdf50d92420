package events

/** A process request, under the name the photos tab posts it. */
typealias ProcessEvent = app.events.ProcessRequestEvent
