/*
 * Routes events from a ChangeBackgroundFragment's RxJava streams to UI changes and navigation,
 * with eventType choosing the reaction for every value the Consumer receives. Types 0 and 2 take a
 * Unit and go through onUnitEvent. Type 1 takes the prompt text. Any other type takes an
 * AdAfterCreate and opens the creating-and-export screen. Each instance holds only its fragment
 * and its type, so one instance is made for each subscribed stream.
 */
package app.ui.args

import io.reactivex.rxjava3.functions.Consumer
import app.encoding.hide
import app.encoding.show
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.changeBackground.ChangeBackgroundFragment

class ChangeBackgroundEventHandler(
    val fragment: ChangeBackgroundFragment,
    val eventType: Int
) : Consumer<Any> {

    /**
     * Only eventType 0 shows the prompt popup, hides the inspiration popup and raises the reward
     * view; type 2, and any other type that reaches here, calls goBack instead.
     */
    fun onUnitEvent(unit: Unit) {
        when (eventType) {
            0 -> {
                fragment.binding.clChangeBackgroundPopupPrompt.show()
                fragment.binding.clChangeBackgroundPopupInspiration.hide()
                fragment.binding.rewardView.elevation = 10.0f
            }
            else -> fragment.goBack()
        }
    }

    override fun accept(value: Any) {
        when (eventType) {
            0 -> onUnitEvent(value as Unit)
            1 -> {
                // The value must be a CharSequence, because the cast throws for anything else.
                val sequence = value as CharSequence
                if (fragment.imageLoaded) {
                    // Generate is enabled only when an image has loaded and the prompt is not
                    // empty. For example, an empty text gives setDisable(true), while "sunset"
                    // with a loaded image gives setDisable(false).
                    fragment.binding.generateButton.setDisable(sequence.length == 0)
                } else {
                    fragment.binding.generateButton.setDisable(true)
                }
            }
            2 -> onUnitEvent(value as Unit)
            else -> {
                val create = value as AdAfterCreate
                // Missing fields fall back to ENHANCE, no ad, not a demo and a 0 by 0 size. The
                // mask, prompt and both old image sources pass through as they are, possibly null.
                val type = create.type ?: ProcessType.ENHANCE
                val adActive = create.adActive ?: false
                val oldImageFromFile = create.oldImageFromFile
                val oldImageFromUri = create.oldImageFromUri
                val demoImages = create.demoImages?.toTypedArray()
                val isDemo = create.isDemo ?: false
                val width = create.width ?: 0
                val height = create.height ?: 0
                val mask = create.mask
                // navigationFlag is taken from the fragment, not from the event.
                val navigationFlag = fragment.navigationFlag
                val prompt = create.prompt
                fragment.navigate(
                    ActionChangeBackgroundToCreatingAndExport(
                        type,
                        adActive,
                        oldImageFromFile,
                        oldImageFromUri,
                        demoImages,
                        isDemo,
                        width,
                        height,
                        mask,
                        prompt,
                        navigationFlag
                    )
                )
            }
        }
    }
}
