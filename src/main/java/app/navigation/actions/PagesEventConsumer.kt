/*
 * Takes values from the main tabs' event bus, and the kind chosen at construction decides which
 * event class the value is cast to and what is opened. Both sheets are shown through the
 * fragment's child fragment manager, under the tags "Subscription" and "Settings".
 */
package app.navigation.actions

import android.widget.Toast
import app.events.CompletionEvent
import app.events.SubscriptionRequestEvent
import app.settings.SettingsFragment
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.pages.PagesFragment
import app.navigation.ScreenFactory
import io.reactivex.rxjava3.functions.Consumer

/**
 * The main tabs' bus events by kind: 0 opens the subscription sheet, 1 shows the creating screen's
 * completion message, 2 opens the settings sheet, 3 opens the screen of a process whose rewarded
 * ad has been watched.
 */
class PagesEventConsumer(private val fragment: PagesFragment, private val kind: Int) : Consumer<Any> {

    /**
     * Each branch assumes that the subscriber pairs its kind with the matching event class. A
     * mismatched value throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (kind) {
            // Each subscription request builds a new sheet that carries the event's place as its
            // "type" argument.
            SUBSCRIPTION -> ScreenFactory.subscriptionSheet((value as SubscriptionRequestEvent).place).showDialog(fragment.childFragmentManager, "Subscription")
            // Nothing is shown when the message is null or the fragment has no context.
            COMPLETION -> (value as CompletionEvent).message?.let { message ->
                fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
            SETTINGS -> SettingsFragment().showDialog(fragment.childFragmentManager, "Settings")
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so kind 3 and unknown kinds alike
                // read the value as an AdAfterCreate.
                val ad = value as AdAfterCreate
                // Missing fields get defaults: type becomes ENHANCE, the flags false and the sizes
                // 0. For example, an ad that carries only a uri opens the creating screen for
                // ENHANCE at 0 by 0.
                val type = ad.type ?: ProcessType.ENHANCE
                val adActive = ad.adActive ?: false
                val demoImages = ad.demoImages?.toTypedArray()
                val isDemo = ad.isDemo ?: false
                val width = ad.width ?: 0
                val height = ad.height ?: 0
                fragment.navigate(
                    when (type) {
                        // REMOVE_OBJECT goes through the draw screen, whose action to export adds
                        // the mask. CHANGE_BACKGROUND has its own screen. Every other type opens
                        // the creating screen directly with the ad's prompt, not as history
                        // (false, 0L).
                        ProcessType.REMOVE_OBJECT -> ActionToDraw(
                            type, adActive, ad.oldImageFromFile, ad.oldImageFromUri, demoImages, isDemo, width, height, false
                        )
                        ProcessType.CHANGE_BACKGROUND -> ActionToChangeBackground(
                            type, adActive, ad.oldImageFromFile, ad.oldImageFromUri, demoImages, isDemo, width, height, false
                        )
                        else -> ActionToCreatingAndExport(
                            type, adActive, ad.oldImageFromFile, ad.oldImageFromUri, demoImages, isDemo,
                            false, 0L, width, height, ad.prompt, false
                        )
                    }
                )
            }
        }
    }

    /**
     * Kind 3 has no constant here because the else branch handles it.
     */
    companion object {
        const val SUBSCRIPTION = 0
        const val COMPLETION = 1
        const val SETTINGS = 2
    }
}
