package app.settings

/** The settings rows' adapter, under the name the row holder uses. */
typealias SettingsListener = SettingsAdapter
