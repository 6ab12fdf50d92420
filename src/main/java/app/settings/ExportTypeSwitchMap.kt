package app.settings

/** The sheet expander, under the name the settings sheet uses. */
typealias ExportTypeSwitchMap = listeners.DialogShowListener
