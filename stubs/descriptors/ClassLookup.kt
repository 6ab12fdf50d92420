// Declaration-only stand-in for a merged library internal (kotlin-reflect's class lookup function) named by DataAccessHolder; no app job reaches it.
package descriptors

class ClassLookup(val owner: Any?, val kind: Int)
