// Declaration-only stand-in for a merged library internal (kotlin-reflect's storage manager) named by DataAccessHolder and builtins; no app job reaches it.
package app.locks

interface PackageFqName
