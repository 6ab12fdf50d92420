/*
 * Routes Rx events from the home screen to UI actions, and the type fixed at construction chooses
 * the branch. Type 0 navigates to the gallery with the tapped item's ProcessType, 1 sets whether
 * the layout manager may scroll, and 2 opens the settings dialog. Any other value opens the
 * subscription sheet tagged IAPEvent.Toolbar. Both dialogs are shown through the fragment's child
 * fragment manager.
 */
package app.home

import io.reactivex.rxjava3.functions.Consumer
import app.settings.SettingsFragment
import app.ui.base.ItemClickEvent
import com.ai.enhance.models.adapterModel.HomeItem
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.views.main.pages.home.HomeFragment
import app.navigation.ScreenFactory

class HomeEventConsumer(

    val fragment: HomeFragment,
    val type: Int
): Consumer<Any> {

    override fun accept(value: Any) {

        when(type) {
            // value must be a Boolean here and an ItemClickEvent holding a HomeItem for ITEM_CLICK,
            // otherwise the cast throws.
            SCROLL_ENABLED -> fragment.layoutManager.scrollEnabled = value as Boolean
            ITEM_CLICK ->
            fragment.navigate(ActionHomeToGallery(((value as ItemClickEvent).item as HomeItem).type))
            SETTINGS -> {
                SettingsFragment().showDialog(fragment.childFragmentManager, "Settings")
            }
            else -> {
                ScreenFactory.subscriptionSheet(IAPEvent.Toolbar).showDialog(fragment.childFragmentManager, "Subscription")
            }
        }
    }

    companion object {
        private const val ITEM_CLICK = 0
        private const val SCROLL_ENABLED = 1
        private const val SETTINGS = 2
    }
}
