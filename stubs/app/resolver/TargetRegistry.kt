// Declaration-only stand-in for Firestore's target metadata (app.resolver.TargetRegistry) so merged code compiles.
package app.resolver

interface TargetRegistry {
    val targets: Map<Int, Any?>
    val keyIndex: KeyIndex

    interface KeyIndex {
        fun keysForTarget(targetId: Int): KeySet
    }

    interface KeySet : Iterable<Any?> {
        val keyMap: KeyMap
    }

    interface KeyMap {
        fun includes(key: Any?): Boolean
    }
}
