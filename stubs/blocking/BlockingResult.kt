// Declaration-only stand-in for a merged library internal (a blocking future's result holder) named
// blocking.BlockingResult. Only the members app.task.TaskCallable's kind 2 branch names; no app job
// reaches that branch.
package blocking

interface BlockingResult {
    var result: Any?
    val latch: Any?
}
