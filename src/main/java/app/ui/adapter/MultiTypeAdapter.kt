package app.ui.adapter

/** The multi-layout list adapter under the name its view holder uses. */
typealias MultiTypeAdapter = DemoAdapter
