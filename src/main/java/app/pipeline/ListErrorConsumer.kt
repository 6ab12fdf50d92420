/*
 * Tag 0 casts each item to a list for listConsumer, and other tags ignore it and emit true on
 * errorConsumer.
 */
package app.pipeline

import io.reactivex.rxjava3.functions.Consumer

class ListErrorConsumer(val owner: PipelineOwner, val tag: Int) : Consumer<Any?> {
    override fun accept(arg: Any?) {
        when (tag) {
            0 -> owner.listConsumer.emit(arg as MutableList<*>)
            else -> owner.errorConsumer.emit(true)
        }
    }
}
