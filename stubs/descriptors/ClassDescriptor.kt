// Declaration-only stand-in for a merged library internal (kotlin-reflect's ClassDescriptor) named by DataAccessHolder and typecontext; no app job reaches it.
package descriptors

interface ClassDescriptor
