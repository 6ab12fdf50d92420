package app.pipeline

import androidx.lifecycle.Observer
import events.EventBus

/**
 * The history list's model as its workers see it: loaded rows go to listConsumer, a failed load to
 * errorConsumer, and the outcome of "save all" to listener.
 */
interface PipelineOwner {
    val listener: Observer<Boolean>
    val listConsumer: EventBus<Any>
    val errorConsumer: EventBus<Boolean>
}
