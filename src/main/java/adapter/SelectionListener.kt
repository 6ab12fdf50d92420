package adapter

/** Listens for a selection in a list; the creating screen keeps a slot for one and sets none. */
interface SelectionListener
