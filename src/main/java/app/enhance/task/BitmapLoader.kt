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
    /**
     * Both are fetched once, when the object is first used, so App.database must already be set
     * up.
     */
    val database: HistoryDao = App.database.historyDao()
    val preferences: DataAccessHolder = App.database.imageDao()

    /**
     * Suspends until GlideTarget resumes the continuation with the result.
     */
    suspend fun loadBitmap(
        context: Context,
        obj: Any
    ): Bitmap? = suspendCancellableCoroutine { continuation ->
        Glide.with(context)
            .asBitmap()
            .load(obj)
            .listener(GlideTarget(continuation))
            .submit()
    }

    suspend fun exportAll(
        originBitmap: Comparable<*>?,
        filePathList: List<String>?,
        processType: ProcessType?,
        context: Context?
    ) {
        // Returns only after the export has finished.
        coroutineScope {
            ExportBitmapsCoroutine(
                savedContext = originBitmap,
                urls = filePathList,
                processType = processType,
                context = context
            )()
        }
    }
}
