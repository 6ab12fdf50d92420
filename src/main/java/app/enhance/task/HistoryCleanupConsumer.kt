/*
 * Rx consumer whose kind picks the job: 0 deletes the files of the given images, and 2 trims the
 * history list and deletes the trimmed records' files. Kind 3 subscribes to all history and feeds
 * each emission to a kind-2 consumer, and any other kind takes a Throwable and clears the shared
 * disposables. Every subscription it makes goes into the shared CompositeDisposable.
 */
package app.enhance.task

import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.models.dbEntity.Images
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class HistoryCleanupConsumer(
    private val kind: Int,
    private val disposeBag: CompositeDisposable
) : Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            0 -> {
                val images = data as List<Images>
                val paths = mutableListOf<String>()
                for (image in images) {
                    paths.add(image.pathOld ?: "")
                    paths.add(image.pathNew ?: "")
                }
                deleteImages(paths)
            }

            2 -> {
                val history = data as List<History>
                // Records beyond the newest 30 are removed together with their image files
                if (history.size > 30) {
                    val objectsToDelete = getObjectsToDelete(history)
                    val ids = getHistoryIds(objectsToDelete)
                    // Keeps only the records whose id belongs to a record at index 30 or later.
                    val filteredHistory = history.filter { it.id in ids }

                    val imagesPathsToDelete = mutableListOf<String>()
                    for (item in filteredHistory) {
                        item.images?.let { images ->
                            for (image in images) {
                                // Each entry of images is itself a collection of paths, and all of
                                // them are queued.
                                imagesPathsToDelete.addAll(image)
                            }
                        }
                    }
                    BitmapLoader.historyDao
                        .deleteRecord(ids)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Files are deleted only after the database delete completes.
                            deleteImages(imagesPathsToDelete)
                        }
                        .let { disposeBag.add(it) }
                }
            }

            3 -> {
                BitmapLoader.historyDao
                    .observeAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        HistoryCleanupConsumer(2, disposeBag),
                        ErrorIgnoringConsumer
                    )
                    .let { disposeBag.add(it) }
            }

            else -> {
                data as Throwable
                // clear disposes every subscription in the shared bag, not just one.
                disposeBag.clear()
            }
        }
    }

    private fun deleteImages(imagePathList: MutableList<String>) {
        for (path in imagePathList) {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
        // This clears the whole shared bag, which also disposes any other subscription in it, such
        // as the history observer added by kind 3.
        disposeBag.clear()
    }

    private fun getHistoryIds(objectsToDelete: List<History>) = objectsToDelete.map { it.id }

    private fun getObjectsToDelete(history: List<History>): List<History> {
        val startIndexToDelete = 30
        // Example: 35 records give subList(30, 35), the last 5; the size check above keeps 30
        // within range.
        return history.subList(startIndexToDelete, history.size)
    }
}
