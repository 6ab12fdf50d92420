// Stands in for androidx.activity's ActivityResultRegistry internals as the merged ActivityResultObserver reads them (declarations only; no job reaches them).
package app.activityresult

import android.os.Bundle

open class ActivityResultRegistry {
    val mKeyToCallback: MutableMap<String, RegisteredCallback<*, *>> = HashMap()
    val mPendingResults: MutableMap<String, Any?> = HashMap()
    val mSavedState: Bundle = Bundle()

    open fun unregister(key: String) {}
}
