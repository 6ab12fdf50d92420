// Declaration-only stand-in for Crashlytics' nested report exception (app.report.NestedException) so merged code compiles.
package app.report

interface NestedException
