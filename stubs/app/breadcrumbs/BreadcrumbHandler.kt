// Declaration-only stand-in for Firebase Crashlytics' breadcrumb handler (core start time, controller, background worker) so merged library code compiles.
package app.breadcrumbs

import java.util.concurrent.ExecutorService

interface BreadcrumbHandler {
    val core: Core

    interface Core {
        val startTime: Long
        val controller: Controller
    }

    interface Controller {
        val worker: ExecutorService
    }
}
