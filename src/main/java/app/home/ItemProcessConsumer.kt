package app.home

import io.reactivex.rxjava3.functions.Consumer

/**
 * A row's split view drag: kind 0 (drag started) stops the list from scrolling, kind 1 (drag ended)
 * lets it scroll again, through the adapter's itemActions.
 */
class ItemProcessConsumer(private val adapter: HomeItemAdapter, private val kind: Int) : Consumer<Unit> {
    override fun accept(value: Unit) {
        adapter.itemActions.post(kind != DRAG_STARTED)
    }

    companion object {
        const val DRAG_STARTED = 0
    }
}
