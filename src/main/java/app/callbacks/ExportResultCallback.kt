package app.callbacks

import app.enhance.task.BitmapLoader
import app.enhance.task.HistoryCleanupConsumer
import app.enhance.task.TaskAction
import com.ai.enhance.models.common.ExportImagesSavedPath
import com.ai.enhance.models.dbEntity.Images
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Kind 6 records the saved files of a finished process in history: one images row per pair of
 * paths, then (TaskAction) one history row holding the pairs' ids in groups, the process type and
 * the first result's path as its thumbnail. A failed insert clears the bag (HistoryCleanupConsumer
 * kind 4).
 */
class ExportResultCallback(
    private val disposeBag: CompositeDisposable,
    private val kind: Int,
    private val type: Any?
) : (List<*>) -> Unit {

    override fun invoke(result: List<*>) {
        val groups = result.map { group -> (group as List<*>).map { it as ExportImagesSavedPath } }
        val now = System.currentTimeMillis()
        val images = groups.flatten().map {
            Images(null, it.uniqueId, it.oldImage, it.newImage, it.width, it.height, now)
        }
        val ids = ArrayList(groups.map { group -> ArrayList(group.map { it.uniqueId }) })
        val thumbnail = groups.firstOrNull()?.firstOrNull()?.newImage
        BitmapLoader.imageDao
            .insertImages(images)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ TaskAction(ids, type, thumbnail, disposeBag).run() }, HistoryCleanupConsumer(4, disposeBag))
            .let { disposeBag.add(it) }
    }
}
