package app.encoding

import android.graphics.Bitmap
import com.ai.enhance.App
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Stores a bitmap of a finished process as a PNG in the app's own files ("history" folder), where
 * history finds it again, and returns the file's path; null when there is no bitmap or it can't be
 * written.
 */
object HistoryImageWriter {
    @JvmStatic
    fun write(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        return try {
            val folder = File(App.instance.filesDir, "history")
            folder.mkdirs()
            val file = File(folder, UUID.randomUUID().toString() + ".png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
