// Declaration-only stand-in for Firestore's TargetState (app.resolver.Reflection) so merged code compiles.
package app.resolver

import app.model.DocumentKey
import app.view.ChangeType

class Reflection {
    @JvmField var pendingResponses: Int = 0
    @JvmField var hasChanges: Boolean = false
    @JvmField val documentChanges: MutableMap<DocumentKey, ChangeType> = HashMap()
}
