// Declaration-only stand-in for a selection binder named by app.ui.compare.SplitImageEventHandler's kind 1, which nothing in the app constructs.
package app.ui.binder

import io.reactivex.rxjava3.functions.Consumer

interface SelectionBinder {
    val selection: Selection
    val selectionCleared: Consumer<Boolean>

    interface Selection : Consumer<Any?> {
        val value: Any?
    }
}
