// Declaration-only stand-in for androidx DataStore ReplaceFileCorruptionHandler (app.util.flow.FlowProducer) so merged code compiles.
package app.util.flow

interface FlowProducer {
    fun produceNewData(event: FlowEvent): Any?
}
