package app.ui.events

/** The first paywall page's plan taps (kind 5) are the else branch of SplitImageEventHandler. */
typealias FragmentEventConsumer = app.ui.compare.SplitImageEventHandler
