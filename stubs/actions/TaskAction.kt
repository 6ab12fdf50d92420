// Declaration-only stand-in for a merged library internal (a Crashlytics background task), named by app.tasks.CallableDispatcher's else branch; no app job reaches it.
package actions

interface TaskAction
