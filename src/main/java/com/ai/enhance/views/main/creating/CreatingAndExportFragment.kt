package com.ai.enhance.views.main.creating

import app.ui.adapter.DemoAdapter
import app.ui.adapter.ResultPagerAdapter
import app.ui.adapter.SelectionAdapter
import app.interop.TypedDelegate
import com.ai.enhance.R
import com.ai.enhance.utils.enums.IAPEvent
import com.google.android.gms.internal.ads.hk
import adapter.SelectionListener
import app.ads.RewardedAds
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import callables.CallableAdapter
import com.ai.enhance.App
import com.ai.enhance.utils.enums.ProcessType
import app.ui.compare.SplitImageEventHandler as HistoryResultConsumer
import consumers.ProcessResultConsumer
import app.creating.listeners.ImageCreateCallback as BackgroundChangeCallback
import app.creating.CreatingAndExportPresenter
import app.creating.listeners.CreatingExportListener
import app.creating.listeners.CreatingResultConsumer
import app.creating.listeners.DeferredCallbackRunnable as DelayedProcessRunnable
import app.creating.listeners.ExportProcessHandler
import app.creating.listeners.FragmentActionRunnable
import creating.HistoryLoadErrorConsumer
import app.creating.listeners.ImageNotValidConsumer as LoadErrorConsumer
import app.creating.listeners.ImageCreateCallback as ProcessCallback
import app.creating.listeners.ProgressTextTask
import app.creating.listeners.ImageLoadConsumer as RemoveObjectLoadConsumer
import app.creating.listeners.StatusTextFactory
import app.tasks.HistoryQueryCallable
import app.ui.binding.FragmentCreatingAndExportBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.encoding.ImageProcessArgsFactory
import com.jakewharton.rxbinding4.view.clicks
import app.encoding.hide
import app.encoding.loadBitmapFromSource
import app.encoding.show
import app.events.CompletionEvent
import events.EventBusHolder
import app.events.ExportEvent
import events.LoadingStateEvent as LoadingEvent
import functions.DefaultActions
import app.imagecreate.ExportStarter as BackgroundChangeConsumer
import app.imagecreate.ImageCreateHelper
import app.imagecreate.ImageNotValidHandler as ProcessErrorConsumer
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.TimeUnit
import listutils.arrayToList
import observers.CallbackObserver
import observers.ConsumerObserver
import operators.FromCallableSource
import operators.ScheduledSource
import runnables.FragmentViewRunnable
import schedulers.BackgroundSchedulers
import sqlite.BoundQuery
import uithread.SchedulerProvider

/**
 * Screen that starts or reloads an image-processing job, cycles progress text while it runs, then
 * shows results for export.
 */
class CreatingAndExportFragment :
    BaseBindingFragment<CreatingAndExportPresenter, FragmentCreatingAndExportBinding>(
        CreatingAndExportPresenter::class.java,
        FragmentCreatingAndExportBinding::inflate
    ) {

    var processType: ProcessType? = null
    var showPreview: Boolean? = null
    var inputPath: String? = null
    var prompt: String? = null
    var requestId: String? = null
    var imageUri: Uri? = null
    var imagePaths: List<String>? = null
    var isBatch: Boolean? = null
    var isFromHistory: Boolean? = null
    var historyId: Long? = null
    var widthHint: Int? = null
    var heightHint: Int? = null

    var timer: Timer? = null
    var isRunning: Boolean = false
    var resultPagerAdapter: ResultPagerAdapter? = null
    var isExporting = false
    var isStarted : Boolean = false
    val subscriptions = CompositeDisposable()
    var selectionListener : SelectionListener? = null
    var adapter : DemoAdapter? = null
    var skipSave = false
    var animate = true

    // State the listeners read and write while the process runs and its result shows.
    var isLoading = true
    var isImageCreated = false
    var isAdDismissed = false
    var isAdShown = false
    var isRewarded = false
    var isAdFailed = false
    var isExitRequested = false
    var isCancel = false
    var selectionAdapter: SelectionAdapter? = null

    var pagerAdapter: ResultPagerAdapter?
        get() = resultPagerAdapter
        set(value) {
            resultPagerAdapter = value
        }

    var virtualTimer: Timer?
        get() = timer
        set(value) {
            timer = value
        }

    /** The follow-up process list. */
    val recyclerAdapter: DemoAdapter?
        get() = adapter
    val itemsAdapter: DemoAdapter?
        get() = adapter

    /** A demo's results come with their size, and so does a process of a result url (isUrl). */
    val demoMode: Boolean?
        get() = isBatch
    val isReady: Boolean
        get() = skipSave
    val targetWidth: Int?
        get() = widthHint
    val targetHeight: Int?
        get() = heightHint

    /**
     * False when no rewarded ad goes with this process; with one, null until it is dismissed, then
     * true.
     */
    val adCompleted: Boolean?
        get() = if (showPreview != true) false else if (isAdDismissed) true else null

    /** The base screen's loading dialog. */
    val isProgressShown: Boolean
        get() = isShowing
    val loadingDialog: TypedDelegate?
        get() = alertDialogUtils

    @Suppress("UNCHECKED_CAST")
    fun <T> getBinding(): T = binding as T

    /** The result is on screen: the follow-up process list is built for its size. */
    fun bindImages(size: Pair<Int, Int>) {
        isImageCreated = true
        setupResultList(size)
    }

    /** A saved result is read back: it shows in place of the progress. */
    fun setImageSize(size: Pair<Int, Int>) {
        binding.lavCreatingAndExportResultProgress.hide()
        binding.tsCreatingAndExportResultProgress.hide()
        binding.clCreatingAndExportResultContainer.show()
        bindImages(size)
    }

    private var failedAt = 0L

    /**
     * The process failed: the progress text says so (FragmentActionRunnable 1), and 3 s later the
     * screen closes.
     */
    fun finishCreating() {
        isCancel = true
        failedAt = SystemClock.uptimeMillis()
        Handler(Looper.getMainLooper()).post(FragmentActionRunnable(this, 1))
    }

    /**
     * After the first status, the second one cycles while the process runs; once the failure has
     * shown for 3 s, the screen closes, once.
     */
    fun finishProcess() {
        if (!isCancel) {
            if (!isLoading || pagerAdapter != null) return
            startTextCycle()
        } else if (SystemClock.uptimeMillis() - failedAt >= 3000 && !isExitRequested && isAdded) {
            isExitRequested = true
            handleBackPress()
        }
    }

    /** The user confirmed leaving the screen. */
    fun showRemoveAdOption() {
        handleBackPress()
    }

    fun openSubscription() {
        hk.q(IAPEvent.Export).showDialog(childFragmentManager, "Subscription")
    }

    companion object {
        const val DEFAULT_COUNT = 0

        @JvmStatic
        fun notifyCompletion(fragment: CreatingAndExportFragment) {
            // With no attached activity, the view update is skipped but the completion event is
            // still posted, without its message.
            fragment.activity?.runOnUiThread(FragmentViewRunnable(fragment, 2131362531, 1))
            val completionEvent = CompletionEvent(fragment.context?.getString(R.string.creating_completed))
            EventBusHolder.events.post(completionEvent)
        }
    }

    override fun initViews() {
        // Each field is read from a fresh parse of the arguments bundle. Without arguments every
        // field stays null, except skipSave, which falls back to false.
        processType = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).processType }
        showPreview = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).showPreview }
        inputPath = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).inputPath }
        prompt = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).prompt }
        requestId = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).requestId }
        imageUri = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).imageUri }
        imagePaths = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).imagePaths }
            ?.let { arrayToList(it) }
        isBatch = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).isBatch}
        skipSave = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).skipSave} ?: false
        isFromHistory = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).isFromHistory}
        historyId = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).historyId}
        widthHint = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).widthHint }
        heightHint = getArguments()?.let { ImageProcessArgsFactory.fromBundle(it).heightHint}

        // A null flag takes the history branch as well, so only an explicit false starts a new
        // processing request.
        if (isFromHistory == false) {
            val presenter = viewModel
            val type = processType
            val path = inputPath
            val uri = imageUri
            val batch = isBatch
            val paths = imagePaths
            val id = requestId
            val skip = skipSave
            val promptText = prompt
            if (batch == true) {
                // Batch runs start after a 2000 ms delay on the main looper instead of loading
                // immediately.
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedProcessRunnable(presenter, path, uri, paths, type, batch, 0),
                    2000L
                )
            } else if (type == ProcessType.REMOVE_OBJECT) {
                val stream = loadBitmapFromSource(presenter.context, path, false, skip)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(SchedulerProvider.mainThread())
                val observer = ConsumerObserver(
                    RemoveObjectLoadConsumer(presenter, id, path, uri, type, batch),
                    LoadErrorConsumer(presenter)
                )
                stream.subscribe(observer)
                com.bumptech.glide.e_2.b(observer, presenter.disposables)
            } else if (type == ProcessType.CHANGE_BACKGROUND) {
                val context = presenter.context
                // A file path wins over the URI; the loader is told the source is a Uri only when
                // the path is null.
                val source: Any? = path ?: uri
                val backgroundPrompt = promptText ?: ""
                val callback = BackgroundChangeCallback(presenter, path, uri, type, batch)
                // The shared counter is reset before every background-change load.
                ImageCreateHelper.retryCount = 0
                val requestDisposables = presenter.disposables
                val stream = loadBitmapFromSource(context, source, source is Uri, skip)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(SchedulerProvider.mainThread())
                val observer = ConsumerObserver(
                    BackgroundChangeConsumer(context, callback, source, backgroundPrompt, skip),
                    ProcessErrorConsumer(callback)
                )
                stream.subscribe(observer)
                com.bumptech.glide.e_2.b(observer, requestDisposables)
            } else {
                val context = presenter.context
                val source: Any? = path ?: uri
                val callback = ProcessCallback(presenter, path, uri, type, batch)
                val requestDisposables = presenter.disposables
                // Only this generic branch announces loading before the bitmap load is subscribed.
                EventBusHolder.publish(LoadingEvent(true))
                val stream = loadBitmapFromSource(context, source, source is Uri, skip)
                    .subscribeOn(BackgroundSchedulers.io)
                    .observeOn(SchedulerProvider.mainThread())
                val observer = ConsumerObserver(
                    ProcessResultConsumer(type, 1, callback),
                    ProcessErrorConsumer(callback)
                )
                stream.subscribe(observer)
                com.bumptech.glide.e_2.b(observer, requestDisposables)
            }
        } else {
            binding.lavCreatingAndExportResultProgress.show()
            binding.tsCreatingAndExportResultProgress.show()
            binding.clCreatingAndExportResultContainer.hide()

            // Load the saved history entry off the main thread and deliver it on the main thread
            val presenter = viewModel
            val id = historyId
            val historyDao = App.getDatabase().historyDao()
            // With no history id, the query looks up id 0.
            val historyKey = id ?: 0L
            // One bound parameter, the history id, filled by bindLong at index 1.
            val query = BoundQuery.obtain(1, "SELECT * FROM history WHERE id = ?")
            query.bindLong(1, historyKey)
            val callable = HistoryQueryCallable(historyDao, query, 1)
            val source = FromCallableSource(CallableAdapter(callable, 2), 0)
                .subscribeOn(BackgroundSchedulers.io)
            // Rows are queried on the io scheduler and delivered on the main thread.
            val mainSource = ScheduledSource(source, 0, SchedulerProvider.mainThread())
            val observer = CallbackObserver(HistoryResultConsumer(presenter, 2), HistoryLoadErrorConsumer)
            mainSource.subscribe(observer)
            com.bumptech.glide.e_2.b(observer, presenter.disposables)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only the subscriptions bag is cleared here, and the progress text timer stops. Observers
        // added to disposables keep running until that bag is cleared.
        subscriptions.clear()
        timer?.cancel()
    }

    override fun initListeners() {
        if (isBatch == true) {
            binding.rvCreatingAndExportImagesProcess.show()
        }
        binding.tsCreatingAndExportResultProgress.setFactory(StatusTextFactory(this))
        binding.tsCreatingAndExportResultProgress.setText(getString(R.string.creating_status_uploading))

        // The text task runs on the timer's own thread, first at once and then every 300 ms.
        timer = Timer().apply {
            schedule(ProgressTextTask(this@CreatingAndExportFragment, 0), 0, 300)
        }

        if (animate) {
            // The follow-up action runs 1500 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(FragmentActionRunnable(this, 0), 1500)
        } else {
            // When animation is off, the timer is cancelled right after scheduling, and purge
            // drops the cancelled task. This means at most the first tick may run.
            timer!!.cancel()
            timer?.purge()
            timer = null
        }
    }

    fun startTextCycle() {
        if (animate) {
            binding.tsCreatingAndExportResultProgress.setText(getString(R.string.creating_status_processing))
            // A new timer is assigned here. Any timer already held in the field is replaced, not
            // cancelled.
            timer = Timer().apply {
                schedule(ProgressTextTask(this@CreatingAndExportFragment, 0), 0, 300)
            }

            // The next step runs 5000 ms after the text cycle restarts.
            Handler(Looper.getMainLooper()).postDelayed(FragmentActionRunnable(this, 1), 5_000)
        } else {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }

    override fun initObservers() {
        val exportDoneObserver = ConsumerObserver(CreatingExportListener(this, 2), DefaultActions.fallback)
        viewModel.exportDone.subscribe(exportDoneObserver)
        // The bag each observer joins decides its lifetime. Those added to subscriptions are
        // cleared in onDetach, and those added to disposables are not.
        com.bumptech.glide.e_2.b(exportDoneObserver, disposables)

        val imageLoadedObserver = ConsumerObserver(CreatingResultConsumer(this), DefaultActions.fallback)
        viewModel.imageLoaded.subscribe(imageLoadedObserver)
        com.bumptech.glide.e_2.b(imageLoadedObserver, subscriptions)

        val rewardedObserver = ConsumerObserver(CreatingExportListener(this, 3), DefaultActions.fallback)
        RewardedAds.userRewardedFlow.subscribe(rewardedObserver)
        com.bumptech.glide.e_2.b(rewardedObserver, disposables)

        val exportFailedObserver = ConsumerObserver(CreatingExportListener(this, 4), DefaultActions.fallback)
        viewModel.exportFailed.subscribe(exportFailedObserver)
        com.bumptech.glide.e_2.b(exportFailedObserver, subscriptions)

        val closeObserver = ConsumerObserver(CreatingExportListener(this, 5), DefaultActions.fallback)
        // throttleFirst passes the first tap and drops further taps for 800 ms. Without it, a
        // double tap would fire close or download twice.
        binding.ivCreatingAndExportClose.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(closeObserver)
        com.bumptech.glide.e_2.b(closeObserver, subscriptions)

        val downloadObserver = ConsumerObserver(CreatingExportListener(this, 6), DefaultActions.fallback)
        binding.ivCreatingAndExportDownload.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(downloadObserver)
        com.bumptech.glide.e_2.b(downloadObserver, subscriptions)

        val exportEventObserver = ConsumerObserver(CreatingExportListener(this, 7), DefaultActions.fallback)
        EventBusHolder.observe(ExportEvent::class.java).subscribe(exportEventObserver)
        com.bumptech.glide.e_2.b(exportEventObserver, disposables)

        val historyObserver = ConsumerObserver(CreatingExportListener(this, 8), DefaultActions.fallback)
        viewModel.historyLoaded.subscribe(historyObserver)
        com.bumptech.glide.e_2.b(historyObserver, disposables)

        val adAfterCreateObserver = ConsumerObserver(CreatingExportListener(this, 9), DefaultActions.fallback)
        RewardedAds.adAfterCreateFlow.subscribe(adAfterCreateObserver)
        com.bumptech.glide.e_2.b(adAfterCreateObserver, disposables)
    }

    /**
     * Each call builds a fresh, empty horizontal adapter and replaces the previous one on the
     * list. Item events from the new adapter are routed to ExportProcessHandler together with
     * originalResult.
     */
    fun setupResultList(originalResult: Pair<Int, Int>) {
        val context: Context = requireContext()
        adapter = DemoAdapter(context, ArrayList<Any>(), 0)
        binding.rvCreatingAndExportImagesProcess.setLayoutManager(
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        )
        binding.rvCreatingAndExportImagesProcess.setAdapter(adapter)

        val itemSubject = adapter?.itemSubject
        // When the adapter exposes no item subject, selections are simply not observed.
        if (itemSubject != null) {
            val observer = ConsumerObserver(
                ExportProcessHandler(this, originalResult),
                DefaultActions.fallback
            )
            itemSubject.subscribe(observer)
            com.bumptech.glide.e_2.b(observer, subscriptions)
        }
    }
}
