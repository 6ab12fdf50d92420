/*
 * Before streaming a view model's state, sends the current state as a message event unless it is a
 * StateViewModelCloseable.
 */
package app.util.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StateCollector(private val viewModel: StateViewModel) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        val state = viewModel.state.value
        if (state !is StateViewModelCloseable) {
            // trySend does not suspend, and its result is not checked.
            viewModel.events.trySend(MessageType(state))
        }
        collector.emitAll(FlowWrapper(StateSource(viewModel.state, ValueUpdate(state, null), 0), 0))
    }
}
