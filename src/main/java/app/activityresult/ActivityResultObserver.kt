package app.activityresult

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.contract.ResultContract
import app.os.BundleParcelables

/**
 * An observer that dispatches lifecycle changes for a registered key.
 *
 * On [Lifecycle.Event.ON_START], it registers a [RegisteredCallback] for the given key
 * and delivers any pending results.
 *
 * On [Lifecycle.Event.ON_STOP], it removes the [RegisteredCallback] for the given key.
 *
 * On [Lifecycle.Event.ON_DESTROY] it unregisters the given key from the [ActivityResultRegistry].
 */
class ActivityResultObserver<I, O>(
  private val mRegistry: ActivityResultRegistry,
  private val mKey: String,
  private val mCallback: ResultCallback<O>,
  private val mCallerContract: ResultContract<I, O>
)
  : LifecycleEventObserver {
  /**
   * The callback is registered before pending results are delivered, so a result arriving after
   * this start goes straight to it.
   */
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (Lifecycle.Event.ON_START == event) {
      mRegistry.mKeyToCallback[mKey] = RegisteredCallback(mCallerContract, mCallback)
      // Check if we have any pending results to deliver
      if (mRegistry.mPendingResults.containsKey(mKey)) {
        @Suppress("UNCHECKED_CAST")
        val pendingResult = mRegistry.mPendingResults[mKey] as O
        mRegistry.mPendingResults.remove(mKey)
        mCallback.onActivityResult(pendingResult)
      }

      // And check if we have any results that came while we weren't listening
      val pendingActivityResult = BundleParcelables.getParcelable(mRegistry.mSavedState, mKey) as ActivityResult?
      if (pendingActivityResult != null) {
        mRegistry.mSavedState.remove(mKey)
        mCallback.onActivityResult(
          mCallerContract.parseResult(
            pendingActivityResult.resultCode,
            pendingActivityResult.data
          )
        )
      }
    } else if (Lifecycle.Event.ON_STOP == event) {
      // Results for this key are not delivered to the callback again until the next start.
      mRegistry.mKeyToCallback.remove(mKey)
    } else if (Lifecycle.Event.ON_DESTROY == event) {
      mRegistry.unregister(mKey)
    }
  }
}
