package app.promo

import app.ui.base.BaseBottomSheetFragment
import app.ui.binding.FragmentPromoCodeBinding
import com.ai.enhance.R
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

/** Shows the promo code passed as the "code" argument; the close button cancels the sheet. */
class PromoCodeFragment : BaseBottomSheetFragment<PromoCodeViewModel, FragmentPromoCodeBinding>(
    PromoCodeViewModel::class.java,
    FragmentPromoCodeBinding::inflate
) {

    override fun getTheme(): Int = R.style.RoundBottomSheetDialog

    override fun initViews() {
        binding.tvPromoCode.text = arguments?.getSerializable("code") as String?
    }

    override fun initListeners() {
    }

    override fun initObservers() {
        disposables += binding.ivPromoCodeClose.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe { dialog?.cancel() }
    }
}
