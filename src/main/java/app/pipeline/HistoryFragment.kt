/*
 * Shows saved history in a three-column grid and routes the screen's events to HistoryEventHandler
 * instances, one per type number. initListeners sets up the toolbar, adapter and grid, and
 * initObservers subscribes the click streams, button successes and viewModel streams, adding every
 * observer to disposables. initViews hands the viewModel its DAO and loads once, and onResume
 * reloads and logs a screen view. Adapter item events are only subscribed if the adapter already
 * exists when initObservers runs.
 */
package app.pipeline

import com.ai.enhance.R
import functions.DefaultActions
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.enhance.task.GridSpacingDecoration
import app.ui.adapter.DemoAdapter
import app.ui.base.BaseBindingFragment
import com.ai.enhance.databinding.FragmentHistoryBinding
import com.ai.enhance.utils.enums.EventScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.ai.enhance.App
import java.util.concurrent.TimeUnit
import observers.ConsumerObserver
import support.Helpers
import com.jakewharton.rxbinding4.view.clicks
import app.encoding.hide as gone
import extensions.dp as pixelsToDp
import io.reactivex.rxjava3.kotlin.addTo

class HistoryFragment : BaseBindingFragment<HistoryViewModel, FragmentHistoryBinding>(
    HistoryViewModel::class.java, HistoryBindingInflater
) {

    companion object {
        @JvmField
        val INITIAL_POSITION = 0
    }

    /**
     * Stays null if the fragment had no context when initListeners ran; every user checks for
     * that.
     */
    var adapter: DemoAdapter? = null

    override fun initViews() {
        // The DAO must be set before loadHistory, which reads history through it.
        viewModel.historyDao = App.database.historyDao()
        viewModel.loadHistory()
    }

    override fun initObservers() {
        // Connects each form button to its viewModel state; their success streams are subscribed
        // further down.
        binding.btnSaveAll.bind(viewModel.saveAllButton, disposables)
        binding.btnStartUsing.bind(viewModel.startUsingButton, disposables)

        // Toolbar clicks are throttled to ignore repeated taps.
        val settingClicks = binding.toolbar.ivToolbarSetting.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
        // Each handler's type number selects its branch: 0 opens settings, 1 the subscription
        // sheet, and 2 starts saving all items.
        val settingObserver = ConsumerObserver(HistoryEventHandler(this, 0), DefaultActions.missingErrorHandler)
        settingClicks.subscribe(settingObserver)
        // Adding every observer to disposables ties its subscription to that container's disposal.
        settingObserver.addTo(disposables)

        val proClicks = binding.toolbar.tvToolbarPro.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
        val proObserver = ConsumerObserver(HistoryEventHandler(this, 1), DefaultActions.missingErrorHandler)
        proClicks.subscribe(proObserver)
        proObserver.addTo(disposables)

        val saveAllClicks = viewModel.saveAllButton.success
        val saveAllObserver = ConsumerObserver(HistoryEventHandler(this, 2), DefaultActions.missingErrorHandler)
        saveAllClicks.subscribe(saveAllObserver)
        saveAllObserver.addTo(disposables)

        val startUsingClicks = viewModel.startUsingButton.success
        // The start-using success goes to HistoryConsumer rather than to a HistoryEventHandler
        // type.
        val startUsingObserver = ConsumerObserver(HistoryConsumer.startUsingClicks, DefaultActions.missingErrorHandler)
        startUsingClicks.subscribe(startUsingObserver)
        startUsingObserver.addTo(disposables)

        val emptyObserver = ConsumerObserver(HistoryEventHandler(this, 3), DefaultActions.missingErrorHandler)
        viewModel.emptyHistory.subscribe(emptyObserver)
        emptyObserver.addTo(disposables)

        // Skipped entirely when the adapter is null, so no item events are ever observed in that
        // case.
        val adapterEvents = adapter?.itemSubject
        if (adapterEvents != null) {
            val itemObserver = ConsumerObserver(HistoryConsumer.itemEvents, DefaultActions.missingErrorHandler)
            adapterEvents.subscribe(itemObserver)
            itemObserver.addTo(disposables)
        }

        val historiesObserver = ConsumerObserver(HistoryEventHandler(this, 4), DefaultActions.missingErrorHandler)
        viewModel.histories.subscribe(historiesObserver)
        historiesObserver.addTo(disposables)

        // Type 5 receives the save outcome and closes the loading dialog that type 2 opened.
        val saveResultObserver = ConsumerObserver(HistoryEventHandler(this, 5), DefaultActions.missingErrorHandler)
        viewModel.saveResult.subscribe(saveResultObserver)
        saveResultObserver.addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list also picks up history saved while the screen was
        // away.
        viewModel.loadHistory()
        val screen = EventScreen.HistoryPage
        val context = context
        val simpleName = HistoryFragment::class.java.simpleName
        // Without a context no analytics instance exists and the screen_view event is not logged.
        val analytics = if (context != null) FirebaseAnalytics.getInstance(context) else null
        val bundle = Bundle()
        bundle.putString("screen_name", screen.value)
        bundle.putString("screen_class", simpleName)
        analytics?.logEvent("screen_view", bundle)
    }

    override fun initListeners() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.history_title)
        binding.toolbar.ivToolbarBack.gone()

        val layoutParams = binding.toolbar.tvToolbarTitle.layoutParams as ConstraintLayout.LayoutParams
        // goneStartMargin applies only while the view that the title's start is constrained to is
        // GONE, here the hidden back icon; the margin is 20 passed through the dp extension.
        layoutParams.goneStartMargin = requireContext().pixelsToDp(20f)
        binding.toolbar.tvToolbarTitle.layoutParams = layoutParams

        val context = context
        // The adapter starts with an empty list and the mode 2; it is filled by the type 4 handler
        // when histories arrive.
        adapter = if (context != null) DemoAdapter(context, ArrayList<Any>(), 2) else null

        // Three columns; the spacing decoration uses the history_grid_spacing dimension as a pixel
        // offset.
        val gridLayoutManager = GridLayoutManager(activity, 3)
        val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.history_grid_spacing)
        binding.rvHistory.apply {
            addItemDecoration(GridSpacingDecoration(dimensionPixelOffset))
            layoutManager = gridLayoutManager
            adapter = this@HistoryFragment.adapter
            setHasFixedSize(true)
        }

        // Each info text is set with its highlight substring marked through Helpers.highlight.
        Helpers.highlight(binding.tvPhotosSaveAllInfo, getString(R.string.history_save_all_info), arrayOf(getString(R.string.history_save_all_highlight)))
        Helpers.highlight(binding.tvPhotosStartUsingInfo, getString(R.string.history_start_using_info), arrayOf(getString(R.string.history_start_using_highlight)))
    }
}
