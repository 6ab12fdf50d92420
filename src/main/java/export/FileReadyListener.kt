package export

import java.io.File

/** Told when a file the screen waited for has been written. */
fun interface FileReadyListener {
    fun onFileReady(file: File)
}
