// Declaration-only stand-in for a merged library's labelled task (app.tasks.Task) so merged code compiles.
package app.tasks

interface Task
