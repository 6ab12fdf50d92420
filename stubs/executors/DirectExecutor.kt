// Stand-in for Firebase's direct executor (runs each task at once on the calling thread),
// obfuscated here as executors.DirectExecutor.INSTANCE.
package executors

import java.util.concurrent.Executor

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }
}
