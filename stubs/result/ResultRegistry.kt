// Declaration-only stand-in for androidx.activity's ActivityResultRegistry internals (result.ResultRegistry) so merged code compiles.
package result

import android.content.Intent

abstract class ResultRegistry {
    abstract val keysByRequestCode: Map<Int, Any?>
    abstract val callbacks: Map<String, Any?>
    abstract val pendingRawResults: MutableMap<String, Any?>
    abstract val pendingResults: MutableMap<String, Any?>
    abstract val launchedKeys: MutableCollection<String>

    abstract fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
