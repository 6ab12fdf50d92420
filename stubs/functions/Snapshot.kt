// Declaration-only stand-in for Compose runtime's Snapshot (functions.Snapshot) so merged code compiles.
package functions

interface Snapshot {
    val id: Int
    val invalid: Any?
}
