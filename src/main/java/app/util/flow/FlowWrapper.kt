/*
 * Wraps one source as a Flow, with branch choosing how it is treated. Branch 0 collects the source
 * as a flow through l_2, branch 1 emits the source once as a value, and any other branch runs it
 * as a block with a ScopeCollector.
 */
package app.util.flow

import androidx.compose.ui.platform.l_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class FlowWrapper(val source: Any, val branch: Int) : Flow<Any?> {

    /**
     * A block alone always gets branch 2.
     */
    constructor(block: suspend (ScopeCollector) -> Unit) : this(block, 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (branch) {
            0 -> (source as Flow<Any?>).collect(l_2(collector, 1))
            1 -> collector.emit(source)
            else -> {
                val scope = ScopeCollector(collector, coroutineContext)
                try {
                    (source as suspend (ScopeCollector) -> Unit).invoke(scope)
                } finally {
                    // Runs even when the block throws or is cancelled.
                    scope.releaseIntercepted()
                }
            }
        }
    }
}
