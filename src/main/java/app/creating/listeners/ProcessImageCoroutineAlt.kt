/*
 * Extension form of the export step, where the receiver list holds the outputs and processType may
 * be null.
 */
package app.creating.listeners

import android.net.Uri
import app.creating.CreatingAndExportPresenter
import app.enhance.task.BitmapLoader
import com.ai.enhance.utils.enums.ProcessType

/**
 * 协程函数，将处理结果交给 [BitmapLoader] 导出；没有 requestId 时使用图片 Uri。
 */
suspend fun List<String>.processImageCoroutineAlt(
    requestId: String?,
    imageUri: Uri?,
    processType: ProcessType?,
    viewModel: CreatingAndExportPresenter
) {
    // requestId is used as the export key whenever it is non-null; otherwise imageUri is.
    BitmapLoader.exportAll(
        requestId ?: imageUri,
        this,
        processType,
        viewModel.context
    )
}
