/*
 * Loads the original image and every result path into bitmaps one by one, pairs each result with
 * the original, and hands the pairs to a BackgroundTask. That task's ExportPathsSupplier passes
 * the pairs through HistoryImageWriter, and ExportResultCallback gets the outcome.
 */
package app.enhance.task

import android.content.Context
import android.graphics.Bitmap
import app.background.BackgroundTask
import app.callbacks.ExportResultCallback
import com.ai.enhance.models.common.DownloadedBitmaps
import com.ai.enhance.models.common.ExportImages
import com.ai.enhance.utils.enums.ProcessType
import io.reactivex.disposables.CompositeDisposable

class ExportBitmapsCoroutine(
    private val originalImage: Any?,
    private val urls: List<String>?,
    private val processType: ProcessType?,
    private val context: Context?
) {

    suspend operator fun invoke() {
        // A null context or original image leaves this null, and then nothing is exported.
        val firstBitmap: Bitmap? = originalImage?.let { s -> context?.let { BitmapLoader.loadBitmap(it,s) }}
        val converted = mutableListOf<Bitmap?>()
        urls?.let { list ->
            for (url in list) {
                // Null bitmaps are kept in the list, so each url keeps its place and still yields
                // a pair.
                val bitmap = context?.let { context -> BitmapLoader.loadBitmap(context, url) }
                converted.add(bitmap)
            }
        }

        if (firstBitmap != null) {
            val savedPathItems = DownloadedBitmaps(
                oldImage = firstBitmap,
                newImages = converted
            )
            val list = mutableListOf<ExportImages>()
            val newImages = savedPathItems.newImages
            for (image in newImages) {
                list.add(ExportImages(
                    oldImage = savedPathItems.oldImage,
                    newImage = image
                ))
            }
            val disposeBag = CompositeDisposable()
            // With no urls the list is empty and no task starts.
            if (!list.isEmpty()) {
                val savedPathSupplier = ExportPathsSupplier(
                    kind = 0,
                    items = list
                )
                // Kind 0 makes the supplier write the pairs out instead of returning them as they
                // are.
                BackgroundTask(savedPathSupplier, ExportResultCallback(disposeBag, 6, processType)).execute()
            }
        }
    }
}
