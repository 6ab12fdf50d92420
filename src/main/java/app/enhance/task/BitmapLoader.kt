/*
 * Turns a Glide bitmap request into a suspending call and starts the export of an original image
 * with its processed results. It also holds the history and image DAOs from the app database,
 * which the history code reaches through this object.
 */
package app.enhance.task

import android.content.Context
import android.graphics.Bitmap
import app.tasks.DataAccessHolder
import app.tasks.HistoryDao
import com.ai.enhance.App
import com.ai.enhance.utils.enums.ProcessType
import com.bumptech.glide.Glide
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

object BitmapLoader {
    val historyDao: HistoryDao = App.database.historyDao()
    val imageDao: DataAccessHolder = App.database.imageDao()

    /**
     * The request runs with GlideTarget as its listener, and the call returns only once that
     * listener resumes the continuation.
     */
    suspend fun loadBitmap(
        context: Context,
        source: Any
    ): Bitmap? = suspendCancellableCoroutine { continuation ->
        Glide.with(context)
            .asBitmap()
            .load(source)
            .listener(GlideTarget(continuation))
            .submit()
    }

    suspend fun exportAll(
        originBitmap: Comparable<*>?,
        filePathList: List<String>?,
        processType: ProcessType?,
        context: Context?
    ) {
        coroutineScope {
            ExportBitmapsCoroutine(
                originalImage = originBitmap,
                urls = filePathList,
                processType = processType,
                context = context
            )()
        }
    }
}
