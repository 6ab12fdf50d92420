// Declaration-only stand-in for a merged library internal (kotlin-reflect's ModuleDescriptor) named by DataAccessHolder and CallbackFunction; no app job reaches it.
package descriptors

interface ModuleInfo
