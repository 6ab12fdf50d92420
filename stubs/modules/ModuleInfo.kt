// Declaration-only stand-in for a kotlin-reflect internal (ModuleDescriptor) so merged code compiles.
package modules

interface ModuleInfo
