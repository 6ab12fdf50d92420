/*
 * Rebuilds the change-background screen's arguments from a navigation bundle; from() reads each
 * field by its key, and an absent key gives false, 0 or null.
 */
package navargs

import android.net.Uri
import android.os.Bundle
import com.ai.enhance.utils.enums.ProcessType

/**
 * The change-background screen's arguments, read from the bundle its incoming actions write
 * (keys: isAdActive, oldImageFromFile, oldImageFromUri, demoImages, isDemo, width, height, isUrl).
 */
data class ChangeBackgroundArgs(
    val type: ProcessType?,
    val generateAd: Boolean,
    val imageUrl: String?,
    val imageUri: Uri?,
    val tags: Array<String>?,
    val isPreset: Boolean,
    val width: Int,
    val height: Int,
    val isUrl: Boolean
) {
    companion object {
        @JvmStatic
        fun from(bundle: Bundle): ChangeBackgroundArgs {
            // Set before reading so the Serializable ProcessType and the Parcelable Uri are
            // unmarshalled with this app's class loader.
            bundle.classLoader = ChangeBackgroundArgs::class.java.classLoader
            // The untyped getSerializable and getParcelable are used here; a type key holding
            // anything but a ProcessType fails the cast.
            @Suppress("DEPRECATION")
            return ChangeBackgroundArgs(
                bundle.getSerializable("type") as ProcessType?,
                bundle.getBoolean("isAdActive"),
                bundle.getString("oldImageFromFile"),
                bundle.getParcelable("oldImageFromUri"),
                bundle.getStringArray("demoImages"),
                bundle.getBoolean("isDemo"),
                bundle.getInt("width"),
                bundle.getInt("height"),
                bundle.getBoolean("isUrl")
            )
        }
    }
}
