package app.settings

/** The looping video listener, under the name the settings sheet uses. */
typealias PlayVisitor = listeners.PreparedListener
