package app.onboarding.pro

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.onboarding.PaywallSelectionViewModel
import app.ui.base.BaseViewModel
import com.ai.enhance.models.adapterModel.SubscriptionItem
import io.reactivex.rxjava3.subjects.PublishSubject

/** The final offer page's model: the plan it offers and the results of buying it. */
class AltPaywallViewModel : BaseViewModel() {

    var subscriptionItem: SubscriptionItem? = null

    /** The plan a purchase from this page buys. */
    val selectedItem: SubscriptionItem?
        get() = subscriptionItem

    /** The onboarding screen's model (this page's context is that screen); it makes the purchase. */
    val paywallSelectionViewModel: PaywallSelectionViewModel
        get() = ViewModelProvider(context as ViewModelStoreOwner)[PaywallSelectionViewModel::class.java]

    /** Purchase results: "success", "user_cancel" or a failure text. */
    val messages: PublishSubject<String>
        get() = paywallSelectionViewModel.purchaseResults

    val purchaseResults: PublishSubject<String>
        get() = messages
}
