// Declaration-only stand-in for a Compose flow collector (R8-renamed androidx.compose.ui.platform.l_2) so merged code compiles.
package androidx.compose.ui.platform

import kotlinx.coroutines.flow.FlowCollector

class l_2(downstream: FlowCollector<Any?>, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
