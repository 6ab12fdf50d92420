/*
 * Maps user model changes to operations for the base repository. A whole-model replace yields
 * none, and each property update yields a set or unset operation carrying the config's current app
 * id.
 */
package app.push.subscription

import L8.Operation
import L8.OperationRepo
import M8.ModelRepo
import V9.ModelStore
import V9.UserModel
import W9.SetPropertyOperation
import W9.UnsetPropertyOperation
import com.onesignal.core.internal.config.ConfigModelStore

class UserModelOperationRepo(
    store: ModelStore,
    opRepo: OperationRepo,
    private val _configModelStore: ConfigModelStore
) : ModelRepo<UserModel>(store, opRepo) {

    override fun getReplaceOperation(model: UserModel): Operation? {
        return null
    }

    override fun getUpdateOperation(
        model: UserModel,
        path: String,
        property: String,
        oldValue: Any?,
        newValue: Any?
    ): Operation {
        // Only a String newValue is set; null or any other type, such as an Int, unsets the
        // property instead.
        return if (newValue is String) {
            SetPropertyOperation(
                _configModelStore.model.appId,
                model.onesignalId,
                property,
                newValue
            )
        } else {
            UnsetPropertyOperation(
                _configModelStore.model.appId,
                model.onesignalId,
                property
            )
        }
    }
}
