package drawing

import app.draw.MaskSource
import app.ui.base.BaseViewModel
import events.EventBus
import export.ExportHandler
import export.FileReadyListener
import java.io.File

/**
 * The draw screen's view model. The saved mask file arrives through fileListener and goes out on
 * saveEvents; texts sent on errorMessage reach the screen's error stream.
 */
class DefaultInitializer : BaseViewModel(), ExportHandler, MaskSource {

    val saveEvents = EventBus.create<File>()

    val errorMessage = EventBus.create<String>()

    override val fileListener = FileReadyListener { saveEvents.emit(it) }

    init {
        disposables.add(errorMessage.subscribe { errorSubject.onNext(it) })
    }
}
