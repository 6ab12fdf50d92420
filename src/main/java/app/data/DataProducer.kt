/*
 * Wraps a caller-supplied function so that it serves as a FlowProducer.
 */
package app.data

import app.util.flow.FlowEvent
import app.util.flow.FlowProducer

class DataProducer(val produceNewData: (FlowEvent) -> Any?): FlowProducer {
    override fun produceNewData(event: FlowEvent): Any? = produceNewData.invoke(event)
}
