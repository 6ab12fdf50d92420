package tasks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Writes the mask off the main thread, then hands the file to the callback on the main thread. A
 * save that gives no file, or fails, calls nothing.
 */
class MaskSaveTask(
    private val save: () -> File?,
    private val callback: (Any?) -> Any?
) {
    fun execute() {
        Maybe.fromCallable<File> { save() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { it.printStackTrace() })
    }
}
