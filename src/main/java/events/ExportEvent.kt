package events

/** The storage permission answer, under the name the creating screen observes. */
typealias ExportEvent = app.events.ExportEvent
