package app.creating.listeners

import android.net.Uri
import app.creating.CreatingAndExportPresenter
import app.enhance.task.BitmapLoader
import com.ai.enhance.utils.enums.ProcessType

/**
 * Saves a finished process to history: the original (the file path, else the Uri) and each result
 * url go to BitmapLoader's export.
 */
suspend fun List<String>.processImageCoroutine(
    requestId: String?,
    imageUri: Uri?,
    processType: ProcessType?,
    viewModel: CreatingAndExportPresenter
) {
    BitmapLoader.exportAll(
        requestId ?: imageUri,
        this,
        processType,
        viewModel.context
    )
}
