// Declaration-only stand-in for Firebase's Executor.asCoroutineDispatcher helper (executors.ExecutorDispatchers) so merged code compiles.
package executors

object ExecutorDispatchers {
    @JvmStatic
    fun from(executor: Any?): Any = throw UnsupportedOperationException("declaration-only stand-in")
}
