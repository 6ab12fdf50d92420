// Declaration-only stand-in for kotlinx.coroutines' DefaultExecutor (executors.DefaultExecutor) so merged code compiles.
package executors

object DefaultExecutor {
    @JvmField
    val INSTANCE: Any = DefaultExecutor
}
