/*
 * Builds executor dispatchers from a ComponentContainer, picking one of four qualified Executor
 * components by index. Four shared instances, FIRST to FOURTH, cover indexes 0 to 3, and create
 * delegates to createDispatcher.
 */
package app.time

import app.core.ComponentContainer
import components.ComponentFactory
import components.Qualified
import executors.ExecutorDispatchers
import java.util.concurrent.Executor
import qualifiers.FirstExecutor
import qualifiers.FourthExecutor
import qualifiers.SecondExecutor
import qualifiers.ThirdExecutor

class ExecutorComponentFactory(val index: Int): ComponentFactory {
    fun createDispatcher(componentContainer: ComponentContainer) = when (index)
    {
    0 -> ExecutorDispatchers.from(componentContainer.get(Qualified(FirstExecutor::class.java, Executor::class.java)))
    1 -> ExecutorDispatchers.from(componentContainer.get(Qualified(SecondExecutor::class.java, Executor::class.java)))
    2 -> ExecutorDispatchers.from(componentContainer.get(Qualified(ThirdExecutor::class.java, Executor::class.java)))
    else -> ExecutorDispatchers.from(componentContainer.get(Qualified(FourthExecutor::class.java, Executor::class.java)))
}
    override fun create(componentContainer: ComponentContainer): Any = createDispatcher(componentContainer)

    companion object {
        @JvmField val FIRST = ExecutorComponentFactory(0)
        @JvmField val SECOND = ExecutorComponentFactory(1)
        @JvmField val THIRD = ExecutorComponentFactory(2)
        @JvmField val FOURTH = ExecutorComponentFactory(3)
    }
}
