// Declaration-only stand-in for a merged library internal (an empty-value marker) named by app.tasks.DataAccessHolder(variant); no app job reaches it.
package common

class Empty {
    companion object {
        @JvmField
        val instance = Empty()
    }
}
