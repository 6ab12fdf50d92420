package app.pipeline

import app.events.PageChangedEvent
import app.events.ProcessRequestEvent
import app.ui.base.ItemClickEvent
import com.ai.enhance.models.adapterModel.HistoryItem
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import io.reactivex.rxjava3.functions.Consumer

/** The history tab's taps that leave it. */
object HistoryConsumer {
    /** "Start using" on the empty history goes to the home tab. */
    @JvmField
    val startUsingClicks: Consumer<Any> = Consumer { EventBusHolder.post(PageChangedEvent(0)) }

    /** A tap on a saved result opens it in the result screen, read back from the database by id. */
    @JvmField
    val itemEvents: Consumer<Any> = Consumer { event ->
        val history = ((event as ItemClickEvent).item as HistoryItem).history
        EventBusHolder.post(
            ProcessRequestEvent(
                ProcessType.valueOf(history.type ?: ProcessType.ENHANCE.name), false, null, null,
                isHistory = true, historyId = history.id ?: 0L
            )
        )
    }
}
