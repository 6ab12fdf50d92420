// Declaration-only stand-in for a library cancellable task future (tasks.TaskFuture) so merged code compiles.
package tasks

interface TaskFuture {
    fun cancel(mayInterruptIfRunning: Boolean): Boolean
}
