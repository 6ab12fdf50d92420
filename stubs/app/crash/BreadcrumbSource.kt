// Declaration-only stand-in for Firebase Crashlytics' breadcrumb source (merged name app.crash.BreadcrumbSource) so merged library code compiles.
package app.crash

import app.breadcrumbs.BreadcrumbHandler

interface BreadcrumbSource {
    fun registerBreadcrumbHandler(handler: BreadcrumbHandler?)
}
