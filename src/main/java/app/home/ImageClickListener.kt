package app.home

/** The home row's image tap listener, under the name the row's holder makes it. */
typealias ImageClickListener = HomeImageClickListener
