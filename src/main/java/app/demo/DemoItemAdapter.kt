package app.demo

/** The demo list's adapter under the name its click handler uses. */
typealias DemoItemAdapter = DemoAdapter
