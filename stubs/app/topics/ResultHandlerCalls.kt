// Declaration-only stand-in for TopicsManager's suspend getTopics, as app.topics calls it on ResultHandler (whose Java form takes the continuation as a second argument), so merged code compiles.
package app.topics

import app.encoding.ResultHandler
import topics.TopicsRequest

suspend fun ResultHandler.handle(request: TopicsRequest): Any? = throw UnsupportedOperationException("declaration-only stand-in")
