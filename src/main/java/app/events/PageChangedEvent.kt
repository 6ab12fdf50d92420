package app.events

/** Selects a tab of the main screen (0 home, 1 history). */
class PageChangedEvent(val position: Int)
