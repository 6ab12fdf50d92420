/*
 * Toggles the remove-object hint each time a Unit arrives. It hides the hand image, records false
 * under ExportHandActive, and then uses `pendingLoad` to choose between two states. When
 * `pendingLoad` is true, it shows the active icon, the manual hint text and the hand background,
 * then clears the flag. Otherwise it shows the inactive icon, the default hint and the tips
 * background, then sets the flag. Successive calls therefore alternate between the two states.
 */
package app.export.result

import app.encoding.hide
import app.enhance.task.LocalStorage
import com.ai.enhance.R
import com.ai.enhance.utils.enums.PreferencesKeys
import io.reactivex.rxjava3.functions.Consumer

class HandHintConsumer(val fragment: RemoveObjectResultFragment) : Consumer<Unit> {
    override fun accept(it: Unit) {
        fragment.binding.ivExportResultRemoveObjectHand.hide()
        // Saved on every call, not only the first, so the hand stays marked as inactive once any
        // toggle has happened.
        LocalStorage.save(false, PreferencesKeys.ExportHandActive.key)

        if (fragment.pendingLoad) {
            // Alpha is used instead of visibility, so both icons keep their place in the layout
            // and only one is seen.
            fragment.binding.ivHandHintActive.alpha = 1f
            fragment.binding.ivHandHintInactive.alpha = 0f
            fragment.binding.tvExportResultRemoveObjectHint.text =
                fragment.getString(R.string.export_result_fragment_remove_object_hint_manually)
            fragment.binding.llRemoveObjectHint.background =
                fragment.requireContext().getDrawable(R.drawable.bg_hand_hint)
            fragment.pendingLoad = false
        } else {
            fragment.binding.ivHandHintInactive.alpha = 1f
            fragment.binding.ivHandHintActive.alpha = 0f
            fragment.binding.tvExportResultRemoveObjectHint.text =
                fragment.getString(R.string.remove_object_fragment_hint)
            fragment.binding.llRemoveObjectHint.background =
                fragment.requireContext().getDrawable(R.drawable.bg_tips)
            fragment.pendingLoad = true
        }
    }
}
