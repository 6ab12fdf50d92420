package app.events

/** Asks the main screen to open the settings sheet. */
class SettingsRequestEvent
