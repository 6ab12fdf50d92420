// Stand-in for merged library internals (an item handler with prepare/commit steps) that the process list calls.
package handlers

interface ItemHandler {
    fun prepare()

    fun commit()
}
