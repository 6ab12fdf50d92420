// Declaration-only stand-in for a merged library internal (kotlin-reflect's ClassId) named by app.tasks.DataAccessHolder.resolveClass; no app job reaches it.
package classids

class ClassId
