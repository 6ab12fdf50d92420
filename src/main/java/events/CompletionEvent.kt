package events

/** The creating screen's completion, under the name it posts it. */
typealias CompletionEvent = app.events.CompletionEvent
