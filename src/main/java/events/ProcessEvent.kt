package events

/** The process request under the name the photos tab posts it with. */
typealias ProcessEvent = app.events.ProcessRequestEvent
