// Stand-in for Firebase Remote Config's file store of one config (ConfigStorageClient), reached by
// the app only as ConfigCache.fileStore (its own name is not in the app): a file in the app's files
// directory. Writers lock on the instance (as TaskCallable's last branch does).
package settings

import android.content.Context
import java.io.File

class ConfigFile(@JvmField val context: Context, @JvmField val fileName: String) {

    /** The file's text, or null when it does not exist. */
    fun read(): String? = synchronized(this) {
        val file = File(context.filesDir, fileName)
        if (file.exists()) file.readText(Charsets.UTF_8) else null
    }

    fun write(text: String) {
        synchronized(this) {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { it.write(text.toByteArray(Charsets.UTF_8)) }
        }
    }
}
