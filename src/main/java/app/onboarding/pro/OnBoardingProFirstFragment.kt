/*
 * Builds the pro onboarding paywall screen: a grid of five feature items, a list of subscription
 * items copied from the host activity's view model, a looping tutorial video, and close and
 * subscribe buttons. initViews creates both adapters and a repeating countdown timer and stores
 * them in public fields that OnBoardingClickListener and SubscriptionResultConsumer read.
 * initObservers sends every string from the view model's onPurchaseResult to
 * SubscriptionResultConsumer, so purchase outcomes from PurchaseEntitlementsCallback end there.
 * onResume and onPause schedule and withdraw one delayed main-thread action, and onDestroyView
 * stops the timer.
 */
package app.onboarding.pro

import app.common.ClickUtils
import app.util.VideoUtils
import app.listener.ItemListenerHolder
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentOnBoardingProFirstBinding
import app.ui.events.FragmentEventConsumer
import app.ui.adapter.SelectionAdapter
import app.ui.timer.RepeatingTimer
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.FeaturesItem
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.views.onBoarding.OnBoardingActivity
import io.reactivex.rxjava3.kotlin.addTo

class OnBoardingProFirstFragment : BaseBindingFragment<OnBoardingProFirstViewModel,
        FragmentOnBoardingProFirstBinding>(OnBoardingProFirstViewModel::class.java, OnBoardingProFirstInflater) {

    /**
     * Public because OnBoardingClickListener scans its items for the selected subscription, and
     * initObservers subscribes to its itemSubject; it stays null when initViews finds no context.
     */
    var pagesAdapter: ItemListenerHolder? = null
    var featuresAdapter: SelectionAdapter? = null
    /**
     * Null until initViews runs; every reader uses a safe call, so a cancel before then does
     * nothing.
     */
    var countdownTimer: RepeatingTimer? = null
    /**
     * Bound to the main looper, so the posted action runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One instance is kept so that removeCallbacks in onPause matches exactly the action posted in
     * onResume.
     */
    private val showCloseButton = androidx.activity.m_2(this, 19)

    override fun initObservers() {
        pagesAdapter
            ?.itemSubject
            ?.let {
                // Subscribes only if pagesAdapter already exists. If it is still null, its updates
                // go unobserved.
                val subscription = it.subscribe(FragmentEventConsumer(this, 5))
                subscription.addTo(disposables)
            }

        val subscription = viewModel
            .onPurchaseResult
            .subscribe(SubscriptionResultConsumer(this))
        // Both subscriptions go into the same disposables container, so they share its lifetime.
        subscription.addTo(disposables)
    }


    override fun initListeners() = Unit

    override fun onResume() {
        super.onResume()
        // The close button shows 3000 ms after each resume; a pause before then takes the action
        // back.
        handler.postDelayed(showCloseButton, 3000L)
    }

    override fun onPause() {
        super.onPause()
        // Only a still-pending post is removed; if the 3000 ms have already passed, the action has
        // run and stays in effect.
        handler.removeCallbacks(showCloseButton)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks once the view is gone; safe call covers a timer never created.
        countdownTimer?.cancel()
    }

    override fun initViews() {

        val featuresContext = context
        // Without a context the adapter stays null, featuresRV gets no adapter, and
        // enableSelection is skipped by the safe call.
        featuresAdapter = if (featuresContext != null) {
            // Only the first feature starts selected.
            val itemsList = arrayListOf(
                SelectionItem(true,
                    FeaturesItem(
                        R.drawable.ic_onboarding_feature_clarity,
                        viewModel.context?.getString(R.string.onboarding_feature_clarity)
                    )
                ),
                SelectionItem(false,
                    FeaturesItem(
                        R.drawable.ic_onboarding_feature_file_size,
                        viewModel.context?.getString(R.string.onboarding_feature_file_size)
                    )
                ),
                SelectionItem(false,
                    FeaturesItem(
                        R.drawable.ic_onboarding_feature_annoyance,
                        viewModel.context?.getString(R.string.onboarding_feature_annoyance)
                    )
                ),
                SelectionItem(false,
                    FeaturesItem(
                        R.drawable.ic_onboarding_feature_more_tools,
                        viewModel.context?.getString(R.string.onboarding_feature_more_tools)
                    )
                ),
                SelectionItem(false,
                    FeaturesItem(
                        R.drawable.ic_onboarding_feature_online_storage,
                        viewModel.context?.getString(R.string.onboarding_features_online_storage)
                    )
                )
            )
            SelectionAdapter(featuresContext, itemsList, 2)
        } else {
            null
        }

        with(binding) {
            featuresRV.layoutManager =
                GridLayoutManager(context, 5)
            featuresRV.adapter = featuresAdapter
            featuresAdapter?.enableSelection()

            VideoUtils.setRawVideo(video, R.raw.tutorial)
            // The video restarts on its own once prepared.
            video.setOnPreparedListener { it.isLooping = true }
        }

        val pagesContext = context
        // Assumes the host is OnBoardingActivity and its activityViewModel is a
        // PaywallSelectionViewModel. toMutableList gives the adapter its own list.
        pagesAdapter = if (pagesContext != null) {
            ItemListenerHolder(
                pagesContext,
                (activity as OnBoardingActivity).run {
                    activityViewModel.subscriptionItems.toMutableList()
                })
        } else {
            null
        }

        with(binding) {
            pagesRV.layoutManager = LinearLayoutManager(context)
            pagesRV.adapter = pagesAdapter
            // The list's size must not depend on its content for this to hold.
            pagesRV.setHasFixedSize(true)
            // The same null rule applies here: with no context, the pages list is empty and the
            // subscribe click returns early.
            pagesAdapter?.enableSelection()
        }

        ClickUtils.setClickListener(binding.closeButton, OnBoardingClickListener(this, 0))
        // Any non-zero kind takes the subscribe branch in OnBoardingClickListener, so 1 is just
        // that case.
        ClickUtils.setClickListener(binding.subscribeButton, OnBoardingClickListener(this, 1))
        // Ticks every 100 ms. The close click, a successful purchase and leaving the page cancel it.
        countdownTimer = RepeatingTimer(TimerTick(this, 17), 100L).also {
            // start runs inside also, before the timer is assigned to countdownTimer.
            it.start()
        }
    }


}
