package exif

import android.media.ExifInterface
import java.io.File
import java.io.FileDescriptor

/** Reads the EXIF orientation of an image file; an image without one, or unreadable, is normal. */
class ExifOrientationReader private constructor(private val open: () -> ExifInterface) {

    constructor(file: File) : this({ ExifInterface(file.absolutePath) })

    constructor(fileDescriptor: FileDescriptor) : this({ ExifInterface(fileDescriptor) })

    fun readOrientation(): Int = try {
        open().getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (e: Exception) {
        ExifInterface.ORIENTATION_NORMAL
    }
}
