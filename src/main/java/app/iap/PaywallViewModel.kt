/*
 * Holds the streams that the purchase callbacks push into. `selectionItems` replays its latest
 * list to late subscribers, while `messages` and `premiumState` reach only current subscribers.
 * Analytics starts and stops immediately at construction.
 */
package app.iap

import app.analytics.AnalyticsTracker
import app.ui.base.BaseViewModel
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.models.adapterModel.SubscriptionItem
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class PaywallViewModel : BaseViewModel() {
    val selectionItems = BehaviorSubject.create<ArrayList<SelectionItem<SubscriptionItem>>>()
    val messages = PublishSubject.create<String>()
    val premiumState = PublishSubject.create<Boolean>()
    val analytics = AnalyticsTracker("getStarted")

    init {
        analytics.start()
        analytics.stop()
    }
}
