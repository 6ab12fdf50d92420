/*
 * Shows the home screen: a toolbar and a vertical list of processing items whose titles,
 * descriptions, before/after images, optional shape images and process types are read from nested
 * typed-array resources. initListeners builds the HomeItemAdapter, filters out items by a stored
 * flag and attaches it to the RecyclerView. initObservers sends toolbar taps and adapter click and
 * action streams to HomeEventConsumer instances tagged with distinct integers. All subscriptions
 * are added to the shared disposables. onResume logs a screen_view analytics event.
 */
package com.ai.enhance.views.main.pages.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import binder.HomeItemBinder
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.HomeItem
import com.ai.enhance.utils.CustomLinearLayoutManager
import com.ai.enhance.utils.enums.EventScreen
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import io.reactivex.rxjava3.kotlin.addTo
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.FragmentHomeBinding
import com.jakewharton.rxbinding4.view.clicks
import extensions.dp
import app.encoding.hide
import app.encoding.show
import app.home.HomeDelayedTask
import app.home.HomeEventConsumer
import app.home.HomeItemAdapter
import app.home.RemovableItemPredicate
import app.home.HomeViewModel
import app.enhance.task.EncryptedPreferences
import java.util.concurrent.TimeUnit

class HomeFragment :
    BaseBindingFragment<HomeViewModel, FragmentHomeBinding>(HomeViewModel::class.java, FragmentHomeBinding::inflate) {
    /**
     * Stays null until initListeners runs with a non-null context, so every use of it goes through
     * safe calls.
     */
    private var adapter: HomeItemAdapter? = null
    /**
     * Assigned only in initListeners; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: CustomLinearLayoutManager

    override fun initViews() {
        // The cast fails if the fragment is not attached to a MainActivity.
        with(activity as MainActivity) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.persian_blue)
        }
    }

    override fun initObservers() {
        // These subscriptions do nothing with the taps. throttleFirst lets the first tap through
        // and drops the rest for 800 ms, so taps at 0, 300 and 900 ms pass only at 0 and 900.
        binding.toolbar.ivToolbarSetting.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe { }
            .addTo(disposables)
        binding.toolbar.tvToolbarPro.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe { }
            .addTo(disposables)

        // The adapter's item clicks and item actions go to consumers tagged 0 and 1; if the
        // adapter does not exist yet, the safe calls skip both subscriptions.
        adapter?.itemClicks?.subscribe(HomeEventConsumer(this, 0))?.addTo(disposables)
        adapter?.itemActions?.subscribe(HomeEventConsumer(this, 1))?.addTo(disposables)

        // rxbinding keeps one click listener per view, the last subscription's; these get the taps.
        binding.toolbar.ivToolbarSetting.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(HomeEventConsumer(this, 2))
            .addTo(disposables)
        binding.toolbar.tvToolbarPro.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(HomeEventConsumer(this, 3))
            .addTo(disposables)
    }


    override fun onResume() {
        super.onResume()
        val event = EventScreen.HomePage
        val context = context
        // If the fragment is detached, analytics is null and no event is logged.
        val analytics = if (context != null) FirebaseAnalytics.getInstance(context) else null
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, event.value)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeFragment")
        }
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun initListeners() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.home_fragment_title)
        binding.toolbar.ivToolbarBack.hide()

        // The premium icon shows only when the stored value is exactly true; false or a missing
        // value takes the else branch.
        if (EncryptedPreferences.get(PreferencesKeys.Premium.key, false) == true) {
            binding.toolbar.tvToolbarPremiumIcon.show()
        } else {
            binding.toolbar.tvToolbarTitle.apply {
                // goneStartMargin applies only while the view the title's start is constrained to
                // has visibility GONE, so the title then keeps a 20 dp start gap.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { goneStartMargin = requireContext().dp(20f) }
            }
        }

        adapter = context?.let { ctx ->
            HomeItemAdapter(
                ctx,
                ArrayList<HomeItem>().apply {
                    // run gives unqualified access to the view model's index fields (titleIndex,
                    // loopImagesIndex and the others); if viewModel.context is null, the list
                    // stays empty.
                    viewModel.run {
                        viewModel.context?.let { ctx ->
                            ctx.resources.obtainTypedArray(R.array.home_items_resources).apply {
                                val length = length()
                                for (i in 0 until length) {
                                    val itemResId = getResourceId(i, 0)
                                    val item = ctx.resources.obtainTypedArray(itemResId)
                                    val shapesResId = item.getResourceId(loopImagesIndex, 0)
                                    // A zero id means the item has no shapes array, so shapes
                                    // becomes null rather than an empty list.
                                    val shapes = if (shapesResId != 0) {
                                        ArrayList<Int>().apply {
                                            val shapesArray = ctx.resources.obtainTypedArray(shapesResId)
                                            val shapesLength = shapesArray.length()
                                            for (j in 0 until shapesLength) {
                                                add(shapesArray.getResourceId(j, 0))
                                            }
                                            // Each typed array is recycled right after its last
                                            // read, because a recycled array must not be read
                                            // again.
                                            shapesArray.recycle()
                                        }
                                    } else null
                                    val binder = HomeItemBinder().apply {
                                        setUp()
                                        prepare()
                                    }
                                    // ProcessType.valueOf throws IllegalArgumentException when the
                                    // name at index 0 matches no constant; a missing entry becomes
                                    // the string "null" and throws the same way.
                                    add(
                                        HomeItem(item.getString(titleIndex),
                                            item.getString(descriptionIndex),
                                            item.getResourceId(beforeImageIndex, 0),
                                            item.getResourceId(afterImageIndex, 0),
                                            ProcessType.valueOf(item.getString(0).toString()),
                                            binder, shapes
                                        )
                                    )
                                    item.recycle()
                                }
                                recycle()
                            }
                        }
                    }
                    (EncryptedPreferences.get(PreferencesKeys.OurMachineActive.key, true) == false).let {
                        // The items that run on our machines (remove object, remove background)
                        // are removed only when the stored flag is explicitly false; a missing key
                        // defaults to true and keeps them.
                        if (it) removeAll(RemovableItemPredicate.instance)
                    }
                }.toMutableList(),
                disposables
            )
        }

        // The list scrolls vertically, and scrolling is switched on explicitly.
        layoutManager = CustomLinearLayoutManager(LinearLayoutManager.VERTICAL).apply {
            scrollEnabled = true
        }

        binding.recyclerView.apply {
            layoutManager = this@HomeFragment.layoutManager
            adapter = this@HomeFragment.adapter
            // Tells the RecyclerView that adapter content changes do not change its own size.
            setHasFixedSize(true)
        }

        // Runs HomeDelayedTask once on the main thread, 1000 ms after the listeners are set up.
        Handler(Looper.getMainLooper()).postDelayed(HomeDelayedTask(this, 0), 1000L)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
