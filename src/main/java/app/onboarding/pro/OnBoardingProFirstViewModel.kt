package app.onboarding.pro

import app.ui.base.BaseViewModel
import com.ai.enhance.models.common.AlertModel
import com.qonversion.android.sdk.dto.products.QProduct
import io.reactivex.rxjava3.subjects.PublishSubject

/** The first paywall page's model: purchase results and the product that was bought. */
class OnBoardingProFirstViewModel : BaseViewModel() {

    /** "success", "user_cancel" or a failure text. */
    val onPurchaseResult: PublishSubject<String> = PublishSubject.create()

    var selectedProduct: QProduct? = null

    /** The alerts the page shows (the base screen's alert stream). */
    val alerts: PublishSubject<AlertModel>
        get() = alertSubject
}
