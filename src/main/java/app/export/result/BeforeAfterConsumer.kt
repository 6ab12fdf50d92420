package app.export.result

import io.reactivex.rxjava3.functions.Consumer

/**
 * A tap on the before/after switch shows the other image (the result lies over the original) and
 * turns the hint over (HandHintConsumer).
 */
class BeforeAfterConsumer(private val fragment: RemoveObjectResultFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val after = fragment.binding.ivExportResultRemoveObjectAfter
        after.alpha = if (after.alpha == 0f) 1f else 0f
        HandHintConsumer(fragment).accept(t)
    }
}
