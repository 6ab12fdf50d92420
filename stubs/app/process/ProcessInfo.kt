// Declaration-only stand-in for firebase-sessions ProcessDetails (app.process.ProcessInfo) so merged code compiles.
package app.process

class ProcessInfo(pid: Int, importance: Int, processName: String, isCurrentProcess: Boolean)
