// Declaration-only stand-in for a merged library internal (kotlin-reflect's storage manager) named by DataAccessHolder; no app job reaches it.
package storage

interface ResolverFunction {
    fun memoize(compute: Any?): Any?
}
