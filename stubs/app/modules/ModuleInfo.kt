// Declaration-only stand-in for kotlin-reflect's ModuleDescriptor (app.modules.ModuleInfo) so merged code compiles.
package app.modules

interface ModuleInfo
