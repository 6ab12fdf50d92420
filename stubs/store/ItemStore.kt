// Declaration-only stand-in for a merged library internal named store.ItemStore. Only the member
// app.task.TaskCallable's kind 3 branch names; no app job reaches that branch.
package store

interface ItemStore {
    fun save(name: String?, items: List<*>?)
}
