// Declaration-only stand-in for a merged library internal (kotlin-reflect's memoized function) named by DataAccessHolder.resolveClass; no app job reaches it.
package storage

interface MemoizedStorage {
    operator fun invoke(key: Any?): Any?
}
