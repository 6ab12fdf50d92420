package app.iap

import app.analytics.AnalyticsTracker
import app.ui.base.BaseViewModel
import com.ai.enhance.models.adapterModel.SelectionItem
import ib.b_2
import ib.d_2

class PaywallViewModel : BaseViewModel() {
    val selectionItems = b_2<ArrayList<SelectionItem>>()
    val messages = d_2<String>()
    val premiumState = d_2<Boolean>()
    val analytics = AnalyticsTracker("getStarted")

    init {
        // The tracker is started and stopped straight away, before the view model is used.
        analytics.start()
        analytics.stop()
    }
}
