package navigation

import android.net.Uri
import android.os.Bundle

/**
 * The draw screen's arguments, read from the bundle its incoming actions write: isEdit from
 * isAdActive, path/uri from oldImageFromFile/oldImageFromUri, options from demoImages, locked from
 * isUrl, and the photo's width and height from width and height.
 */
class DrawArgs(
    val isEdit: Boolean,
    val path: String?,
    val uri: Uri?,
    val options: Array<String>?,
    val locked: Boolean,
    val imageWidth: Int,
    val imageHeight: Int
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrawArgs {
            bundle.classLoader = DrawArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return DrawArgs(
                bundle.getBoolean("isAdActive"),
                bundle.getString("oldImageFromFile"),
                bundle.getParcelable("oldImageFromUri"),
                bundle.getStringArray("demoImages"),
                bundle.getBoolean("isUrl"),
                bundle.getInt("width"),
                bundle.getInt("height")
            )
        }
    }
}
