package app.ui.events

import app.encoding.hide
import app.encoding.show
import app.onboarding4.OnBoardingProFirstFragment
import app.ui.base.ItemClickEvent
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * A tap on a plan of the first paywall page (kind 5): selects it, and for a free-trial plan shows
 * what it costs after the trial; other plans hide that line.
 */
class FragmentEventConsumer(val fragment: OnBoardingProFirstFragment, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val event = value as ItemClickEvent
        fragment.pagesAdapter?.select(event.position)
        val item = (event.model as SelectionItem<*>?)?.item as SubscriptionItem?
        val priceLine = fragment.binding.tvOnBoardingProFirstWeeklyPrice
        if (item != null && item.isFreeTrial) {
            priceLine.text = fragment.context?.getString(R.string.license_package_detail, item.price)
            priceLine.show()
        } else {
            priceLine.hide()
        }
    }
}
