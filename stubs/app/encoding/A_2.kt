// Declaration-only stand-in for an R8-renamed AdServices internal (app.encoding.A_2 = TopicsManager, a = getTopics) so merged code compiles.
package app.encoding

import app.async.Continuation2
import topics.TopicsRequest
import topics.TopicsResponse

abstract class A_2 : ResultHandler() {
    abstract suspend fun a(request: TopicsRequest): TopicsResponse

    override fun handle(request: TopicsRequest?, continuation: Continuation2?): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
