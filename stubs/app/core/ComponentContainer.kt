// Declaration-only stand-in for a merged library internal named app.core.ComponentContainer. Only the
// members app.task.TaskCallable's kind 3 branch names (target, name) and app.time.ExecutorComponentFactory's
// get (Firebase ComponentContainer.get); no app job reaches them.
package app.core

interface ComponentContainer {
    val target: Any?
    val name: Any?

    fun <T> get(qualified: components.Qualified<T>): T
}
