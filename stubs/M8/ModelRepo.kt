// Declaration-only stand-in for a OneSignal internal (SingletonModelStoreListener / ModelStoreListener) so merged code compiles.
package M8

import L8.Operation
import L8.OperationRepo
import V9.ModelStore

abstract class ModelRepo<T>(store: ModelStore, opRepo: OperationRepo) {
    abstract fun getReplaceOperation(model: T): Operation?

    abstract fun getUpdateOperation(model: T, path: String, property: String, oldValue: Any?, newValue: Any?): Operation
}
