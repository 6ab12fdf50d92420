// Declaration-only stand-in for a merged library internal named app.core.ComponentContainer. Only the
// members app.task.TaskCallable's kind 3 branch names (target, name); no app job reaches that branch.
// (app/time/ExecutorComponentFactory.kt uses the same name with other members: not declared here.)
package app.core

interface ComponentContainer {
    val target: Any?
    val name: Any?
}
