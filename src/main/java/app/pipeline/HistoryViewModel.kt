package app.pipeline

import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.tasks.HistoryDao
import app.ui.base.BaseViewModel
import events.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The history tab's model: the saved results from the database (newest first), the empty state,
 * and the "save all" and "start using" buttons.
 */
class HistoryViewModel : BaseViewModel(), PipelineOwner {
    var historyDao: HistoryDao? = null

    val saveAllButton = AnalyticsTracker("history_save_all")
    val startUsingButton = AnalyticsTracker("history_start_using")

    /** The loaded rows (a List of History). */
    val histories: EventBus<Any> = EventBus.create()

    /** Emits when there is nothing to show or the load failed. */
    val emptyHistory: EventBus<Boolean> = EventBus.create()

    /** Whether "save all" copied every result. */
    val saveResult: EventBus<Boolean> = EventBus.create()

    /** A short message for the user, shown as a toast. */
    val message: EventBus<String> = EventBus.create()

    override val listener: Observer<Boolean> = Observer { saveResult.post(it) }
    override val listConsumer: EventBus<Any>
        get() = histories
    override val errorConsumer: EventBus<Boolean>
        get() = emptyHistory

    init {
        disposables.add(message.subscribe { toastSubject.onNext(it) })
    }

    /** Reads every row off the main thread; the list or the failure arrives on the main thread. */
    fun loadHistory() {
        val dao = historyDao ?: return
        disposables.add(
            dao.getHistories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListErrorConsumer(this, 0), ListErrorConsumer(this, 1))
        )
    }
}
