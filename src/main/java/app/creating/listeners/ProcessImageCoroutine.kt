package app.creating.listeners

import android.graphics.Bitmap
import android.net.Uri
import app.enhance.task.BitmapLoader
import com.ai.enhance.utils.enums.ProcessType

suspend fun ExportProcessLoader.processImage(
    filePath: String?,
    uri: Uri?,
    bitmaps: List<String>,
    type: ProcessType,
) {
    // The file path takes precedence; the URI is used only when no path is given
    val resolvedUri = filePath ?: uri
    // When both filePath and uri are null, exportAll receives null as its first argument.
    BitmapLoader.exportAll(resolvedUri, bitmaps, type, this.context)
}
