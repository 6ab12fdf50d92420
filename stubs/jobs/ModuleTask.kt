// Declaration-only stand-in for an ML Kit common internal (a module info task) so merged code compiles.
package jobs

class ModuleTask(owner: Any?, kind: Int)
