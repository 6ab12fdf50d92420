// Declaration-only stand-in for Crashlytics' CrashlyticsReport...Thread.Frame (app.report.FrameInfo) so merged code compiles.
package app.report

class FrameInfo(pc: Long, symbol: String, file: String?, offset: Long?, importance: Int)
