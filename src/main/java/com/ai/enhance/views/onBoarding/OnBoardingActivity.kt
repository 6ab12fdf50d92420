/*
 * Onboarding screen that builds its tutorial pages from nested typed-array resources and shows
 * them in a pager the user cannot swipe. loadOfferings requests offerings from the subscription
 * SDK with a callback tied to the view model. observeSubscriptions listens on the event bus for
 * step events and hands them to a consumer built with this activity, sending errors to the shared
 * handler. That subscription is kept in disposables, so disposing them ends it. setupTutorialPages
 * reads each tutorial entry, picking columns by view-model indices, and passes the resulting
 * TutorialItem list to the pager adapter.
 */
package com.ai.enhance.views.onBoarding

import base.BaseActivity
import app.ui.adapter.ResultPagerAdapter
import app.ui.binding.PagerBinding
import app.iap.OfferingsCallback
import app.onboarding.OnBoardingStepConsumer
import app.onboarding.PaywallSelectionViewModel
import io.reactivex.rxjava3.core.Observable
import com.ai.enhance.R
import events.EventBusHolder
import events.OnBoardingStepEvent
import functions.DefaultActions
import observers.ConsumerObserver

import com.ai.enhance.models.adapterModel.TutorialItem
import com.ai.enhance.utils.enums.OnBoardingType
import com.qonversion.android.sdk.Qonversion
import io.reactivex.rxjava3.kotlin.addTo

class OnBoardingActivity : BaseActivity<PaywallSelectionViewModel, PagerBinding>(
    PaywallSelectionViewModel::class.java,
    PagerBinding::inflate
) {
    companion object {
        const val initialIndex: Int = 0
    }

    override fun loadOfferings() {
        val viewModel = vm
        Qonversion.sharedInstance.offerings(OfferingsCallback(viewModel, 1))
    }

    override fun observeSubscriptions() {
        val stream: Observable<OnBoardingStepEvent> = EventBusHolder.listen(OnBoardingStepEvent::class.java)
        val consumer = OnBoardingStepConsumer(this)
        val onError = DefaultActions.errorHandler
        val observer = ConsumerObserver(consumer, onError)
        stream.subscribe(observer)
        observer.addTo(disposables)
    }

    override fun setupTutorialPages() {
        val viewModel = vm
        val itemList = ArrayList<TutorialItem>()
        val context = viewModel.context
        // Without a context no pages are built, and the pager gets an adapter with an empty list.
        if (context != null) {
            val tutorials = context.resources.obtainTypedArray(R.array.tutorial_items)
            for (i in 0 until tutorials.length()) {
                val item = context.resources.obtainTypedArray(tutorials.getResourceId(i, 0))
                // Optional nested array of (value, label) pairs for the selected variant
                val optionsId = item.getResourceId(viewModel.variantIndex, 0)
                val options: ArrayList<Pair<String, Int>>?
                if (optionsId != 0) {
                    options = ArrayList()
                    val values = context.resources.obtainTypedArray(optionsId)
                    // Each option is stored as an int value followed by a string label. With 4
                    // elements the loop reads indexes 0 and 2; with 5 the last element is skipped;
                    // with 0 or 1 it runs no steps.
                    for (index in 0..values.length() - 2 step 2) {
                        val label = values.getString(index + 1) ?: ""
                        // The pair keeps the label first, the reverse of the resource order.
                        options.add(Pair(label, values.getInt(index, 0)))
                    }
                    values.recycle()
                } else {
                    options = null
                }
                val title = item.getString(0) ?: ""
                val imageRes = item.getResourceId(viewModel.imageIndex, 0)
                val titleRes = item.getResourceId(viewModel.titleIndex, 0)
                val descriptionRes = item.getResourceId(viewModel.descriptionIndex, 0)
                val highlighted = item.getBoolean(viewModel.highlightIndex, false)
                // A missing type falls back to SLIDER, and any string that is not an
                // OnBoardingType name makes valueOf throw IllegalArgumentException.
                val typeName = item.getString(viewModel.typeIndex) ?: "SLIDER"
                val type = OnBoardingType.valueOf(typeName)
                // The array is recycled only after every column has been read, since a recycled
                // TypedArray must not be used again.
                item.recycle()
                itemList.add(
                    TutorialItem(
                        imageRes,
                        titleRes,
                        descriptionRes,
                        title,
                        isDamaVisible = highlighted,
                        type = type,
                        descs = options?.toList() ?: emptyList()
                    )
                )
            }
            tutorials.recycle()
        }

        val adapter = ResultPagerAdapter(this, itemList, 1)
        // With swiping off, pages change only from code, and three pages on each side of the
        // current one stay attached.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = adapter
    }
}
