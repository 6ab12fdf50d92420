/*
 * Runnable that stores a new History record built from the image id lists, the process type's name
 * and a thumbnail path, stamped with the current time. On success it starts the history trimming.
 */
package app.enhance.task

import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.utils.enums.ProcessType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class TaskAction(
    private val imagesIds: Any?,
    private val type: Any?,
    private val thumbImage: Any?,
    private val disposeBag: CompositeDisposable
) : Runnable {

    override fun run() {
            // imagesIds must be an ArrayList, type a ProcessType or null, and thumbImage a String
            // or null, or these casts throw.
            val data = History(
                null,
                imagesIds as ArrayList<ArrayList<String>>,
                (type as ProcessType?)?.name,
                thumbImage as String?,
                System.currentTimeMillis()
            )
            BitmapLoader.historyDao
                .insertRecord(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    HistoryCleanupConsumer(3, disposeBag),
                    HistoryCleanupConsumer(4, disposeBag)
                )
                .let { disposeBag.add(it) }
    }
}
