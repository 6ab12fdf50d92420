/*
 * Shows the second onboarding paywall page and buys the plan that the host activity already has
 * selected. initViews copies that plan into this page's view model, and initListeners later reads
 * it to fill in the price; the title gradient, highlighted description and looping video are also
 * set up there. Purchase results come in as strings through viewModel.purchaseResults. "success"
 * logs the purchase, clears the tutorial flag and opens MainActivity. "user_cancel" is ignored,
 * and any other string is shown as an alert. The close button takes the same exit to MainActivity
 * without buying.
 */
package app.onboarding.pro

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import app.common.AnalyticsLogger as EventLogger
import app.encoding.ViewUtils
import app.enhance.task.EncryptedPreferences
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentOnBoardingProSecondBinding
import app.util.ListUtils
import app.util.SpanFormatter
import app.util.VideoUtils
import observers.ConsumerObserver
import functions.DefaultActions
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.SubscriptionItem
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.utils.enums.AlertType
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.onBoarding.OnBoardingActivity
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The binding is built by the shared ProSecondBindingInflater, which throws if any required view
 * is missing from the layout.
 */
class OnBoardingProSecondFragment : BaseBindingFragment<AltPaywallViewModel, FragmentOnBoardingProSecondBinding>(AltPaywallViewModel::class.java, ProSecondBindingInflater.instance) {

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    /**
     * The host must be OnBoardingActivity (its viewModel is a PaywallSelectionViewModel);
     * otherwise the cast throws ClassCastException.
     */
    override fun initViews() {
        viewModel.subscriptionItem = (activity as OnBoardingActivity).viewModel.selectedItem
    }

    override fun initObservers() {
        binding.apply {
            // Closing ends onboarding exactly as a successful purchase does. finishAffinity
            // removes the onboarding activities, so Back cannot return to them.
            ViewUtils.onClick(ivOnBoardingProSecondClose) {
                // put takes the value first and the key second.
                EncryptedPreferences.put(false, PreferencesKeys.TutorialActive.key)
                val onBoardingActivity = activity as OnBoardingActivity
                onBoardingActivity.startActivity(Intent(onBoardingActivity, MainActivity::class.java))
                onBoardingActivity.finishAffinity()
            }

            ViewUtils.onClick(btOnBoardingProSecondContinue) {
                // The page's plan is bought as it is; with no plan nothing is bought.
                viewModel.paywallSelectionViewModel.buySubItemPackage(
                    viewModel.subscriptionItem
                )
            }
        }

        // Each emitted string is one purchase outcome for the plan bought by the continue button.
        val purchaseObserver = ConsumerObserver<String>(
            {
                if (it == "success") {
                    EventLogger.logEvent(IAPEvent.Tutorial, requireContext())

                    // The branch is chosen by skuDetail.a(). If the item, pack or skuDetail is
                    // null, the result is null, so control falls to else, which logs an empty
                    // string.
                    when (viewModel.subscriptionItem?.pack?.skuDetail?.a()) {
                        "1_week_subscription_free_android_enhance" -> {
                            val freeTryActive =
                                EncryptedPreferences.preferences?.getBoolean(PreferencesKeys.FreeTryActive.key, true)

                            if (freeTryActive == true) {
                                EventLogger.logPurchase(requireContext(), "free_trial")
                                // Records that the first free try was taken, and its start time in
                                // milliseconds.
                                EncryptedPreferences.put(true, PreferencesKeys.FirstFreeTry.key)
                                EncryptedPreferences.put(System.currentTimeMillis(), PreferencesKeys.FirstFreeTryDate.key)
                            } else
                                EventLogger.logPurchase(
                                    requireContext(),
                                    viewModel.subscriptionItem?.pack?.skuDetail?.a() ?: ""
                                )
                        }
                        else -> {
                            EventLogger.logPurchase(
                                requireContext(),
                                viewModel.subscriptionItem?.pack?.skuDetail?.a() ?: ""
                            )
                        }
                    }

                    // The same exit as the close button, so the tutorial is not shown again.
                    EncryptedPreferences.put(false, PreferencesKeys.TutorialActive.key)
                    val onBoardingActivity = activity as OnBoardingActivity
                    onBoardingActivity.startActivity(Intent(onBoardingActivity, MainActivity::class.java))
                    onBoardingActivity.finishAffinity()
                } else {
                    // A cancel by the user stays silent. Any other string, such as an error text,
                    // is shown followed by a blank line and the security note, with a single
                    // button that does nothing.
                    if (it != "user_cancel") {
                        viewModel.alertSubject.onNext(
                            AlertModel(
                                message =
                                    it.plus("\n\n").plus(getString(R.string.alert_security)),
                                actionFirst = {},
                                type = AlertType.SINGLE
                            )
                        )
                    }
                }
            },
            DefaultActions.AsyncAction
        )
        // The observer is added to disposables so that it is disposed together with the fragment's
        // other subscriptions.
        viewModel.purchaseResults.subscribe(purchaseObserver)
        purchaseObserver.addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
        }
        handler.postDelayed(runnable, 3000)
    }

    override fun initListeners() {
        binding.apply {
            // The discounted price fills the first placeholder and the regular price the second.
            // Both are null when no plan was copied in initViews.
            tvOnBoardingProSecondPrice.text =
                requireContext().getString(
                    R.string.text_price_pro,
                    viewModel.subscriptionItem?.priceDiscount,
                    viewModel.subscriptionItem?.price,
                )

            // Horizontal gradient over the title text
            val colors = intArrayOf(
                requireContext().getColor(R.color.yellow),
                requireContext().getColor(R.color.white)
            )
            // Sets the base text color to the gradient's first color.
            tvOnBoardingProSecondTitle.setTextColor(colors[0])
            val stops = ArrayList<Float>()
            for (index in colors.indices) {
                // With the two colors above, index 0 gives 0 and index 1 gives 1/1 = 1, so the
                // stops are [0, 1].
                stops.add(if (index == 0) 0f else 1f / index)
            }
            ListUtils.validate(stops)
            // The width is measured once from the current title text, so the gradient is fitted to
            // that text only.
            val textWidth = tvOnBoardingProSecondTitle.paint.measureText(tvOnBoardingProSecondTitle.text.toString())
            val textSize = tvOnBoardingProSecondTitle.textSize
            val positions = stops.toFloatArray()
            // The gradient runs from (0, 0) to (textWidth, textSize). CLAMP repeats the end colors
            // beyond those points.
            tvOnBoardingProSecondTitle.paint.shader =
                LinearGradient(0f, 0f, textWidth, textSize, colors, positions, Shader.TileMode.CLAMP)

            SpanFormatter.format(
                tvOnBoardingProSecondInfo,
                requireContext().getString(R.string.text_pro_2_description),
                requireContext().getString(R.string.text_pro_2_description_blue)
            )

            VideoUtils.loadRaw(
                vvOnBoardingProSecondVideo,
                R.raw.onboarding_final_video
            )
            // Looping is set in the prepared callback because the player is only handed over once
            // the video is ready.
            vvOnBoardingProSecondVideo.setOnPreparedListener { it.isLooping = true }
        }
    }
}
