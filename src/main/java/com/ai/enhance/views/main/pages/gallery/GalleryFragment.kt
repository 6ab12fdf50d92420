/*
 * Shows a gallery screen for one ProcessType taken from the navigation arguments. The type sets
 * the toolbar title and is passed to the result pager's adapter. Four throttled click streams and
 * the export event each go to a GalleryEventConsumer that holds this fragment, identified by an
 * index. The image picker launcher and the position selector each use their own
 * GalleryResultHandler bound to this fragment. Every resume logs a screen_view analytics event.
 */
package com.ai.enhance.views.main.pages.gallery

import app.gallery.GalleryBindingInflater
import app.gallery.GalleryEventConsumer
import app.gallery.GalleryResultHandler
import app.gallery.GalleryViewModel
import app.ui.adapter.ResultPagerAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.GalleryFragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.ai.enhance.R
import com.ai.enhance.utils.enums.EventScreen
import com.ai.enhance.utils.enums.ProcessType
import com.google.firebase.analytics.FirebaseAnalytics
import app.gallery.GalleryFragmentArgs
import events.EventBusHolder
import app.events.ExportEvent
import app.gallery.PickImageContract
import app.gallery.PageSelectionCallback
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.addTo

class GalleryFragment :
    BaseBindingFragment<GalleryViewModel, GalleryFragmentBinding>(
        GalleryViewModel::class.java,
        GalleryBindingInflater
    ) {

    /**
     * This stays null when the fragment has no arguments, and the title then falls to the empty
     * string.
     */
    var processType: ProcessType? = null

    override fun initViews() {
        // initListeners reads this value for the title and the adapter, so it is set here in
        // initViews.
        processType = arguments?.let { GalleryFragmentArgs.fromBundle(it).processType }
    }

    override fun initObservers() {
        // Each click source goes through throttleFirst with 800 ms; consumer indices 0 to 3 follow
        // these four views, and 4 handles export events.
        binding.tvGalleryOpenGallery.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(GalleryEventConsumer(this, 0)).addTo(disposables)

        binding.toolbar.tvToolbarPro.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(GalleryEventConsumer(this, 1)).addTo(disposables)

        (binding.toolbar.ivToolbarSetting as AppCompatImageView).clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(GalleryEventConsumer(this, 2)).addTo(disposables)

        binding.toolbar.ivToolbarBack.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .subscribe(GalleryEventConsumer(this, 3)).addTo(disposables)

        // Export events are not throttled, unlike the clicks above.
        EventBusHolder.observe(ExportEvent::class.java)
            .subscribe(GalleryEventConsumer(this, 4)).addTo(disposables)
    }

    /**
     * This is registered in a property initializer, so it happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(PickImageContract(), GalleryResultHandler(this))

    override fun initListeners() {
        // Toolbar title follows the process type from the navigation arguments
        binding.toolbar.tvToolbarTitle.text = when (processType) {
            ProcessType.ENHANCE -> {
                getString(R.string.process_title_enhance)
            }

            ProcessType.COLORIZE -> {
                getString(R.string.process_title_colorize)
            }

            ProcessType.REMOVE_OBJECT -> {
                getString(R.string.process_title_remove_object)
            }

            ProcessType.REMOVE_BACKGROUND -> {
                getString(R.string.process_title_remove_background)
            }

            ProcessType.CHANGE_BACKGROUND -> {
                getString(R.string.process_title_change_background)
            }

            else -> {
                ""
            }
        }

        // A limit of 2 keeps up to two pages on each side of the current one created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = ResultPagerAdapter(this, processType)
        // The selector and the pager each report position changes through a separate handler
        // object that holds this fragment.
        binding.positionSelector.setOnPositionChangedListener(GalleryResultHandler(this))
        binding.viewPager.registerOnPageChangeCallback(PageSelectionCallback(this, 2))
    }

    /**
     * This runs on every resume, including a return from the image picker, so one visit can log
     * several screen views.
     */
    override fun onResume() {
        super.onResume()
        val screen = EventScreen.GalleryPage
        val screenClass = GalleryFragment::class.java.simpleName
        // Without an attached context, analytics is null, and the safe call below logs nothing.
        val analytics = context?.let { FirebaseAnalytics.getInstance(it) }
        val bundle = Bundle()
        // screen_name and screen_class are the standard Firebase parameters for a screen_view
        // event.
        bundle.putString("screen_name", screen.value)
        bundle.putString("screen_class", screenClass)
        analytics?.logEvent("screen_view", bundle)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
