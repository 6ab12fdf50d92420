// Declaration-only stand-in for Firebase Crashlytics' write-to-log task so merged library code compiles.
package app.breadcrumbs

class LogTask(controller: BreadcrumbHandler.Controller, timestamp: Long, message: String) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
