package app.draw

/** The draw screen's view model under the name its handlers use. */
typealias DefaultInitializer = drawing.DefaultInitializer
