// Declaration-only stand-in for Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Exception (app.report.ExceptionInfo) so merged code compiles.
package app.report

class ExceptionInfo(type: String, reason: String?, frames: MutableList<FrameInfo>, causedBy: NestedException?, overflowCount: Int)
