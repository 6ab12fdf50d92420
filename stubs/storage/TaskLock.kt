// Declaration-only stand-in for a merged library internal (kotlin-reflect's memoized lookup) named by DataAccessHolder.resolveClass; no app job reaches it.
package storage

interface TaskLock
