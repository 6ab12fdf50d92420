package app.permission

/** The storage permission answer, under the name the creating screen's listener reads. */
typealias ExportEvent = app.events.ExportEvent
