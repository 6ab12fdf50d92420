// Declaration-only stand-in for kotlinx.coroutines' SafeCollector (app.util.flow.ScopeCollector) so merged code compiles.
package app.util.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class ScopeCollector(collector: FlowCollector<Any?>, context: CoroutineContext) {
    fun releaseIntercepted(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
