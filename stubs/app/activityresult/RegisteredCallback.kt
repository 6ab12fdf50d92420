// Stands in for androidx.activity's ActivityResultRegistry.CallbackAndContract as the merged result code reads it (declarations only; no job reaches it).
package app.activityresult

import app.contract.ResultContract

class RegisteredCallback<I, O>(val contract: ResultContract<I, O>, val callback: ResultCallback<O>?)
