/*
 * Reads the gallery screen's navigation arguments from a bundle into a typed holder.
 */
package app.gallery

import android.os.Build
import android.os.Bundle
import com.ai.enhance.utils.enums.ProcessType

data class GalleryFragmentArgs(val processType: ProcessType) {
    companion object {
        /** Reads the arguments of the home-to-gallery action; "processType" is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // The class loader is set so that the serialized ProcessType can be resolved when it
            // is read.
            bundle.classLoader = GalleryFragmentArgs::class.java.classLoader
            // API 33 added the typed getSerializable. Older versions use a nullable cast instead,
            // which throws ClassCastException for a value of another type.
            val processType = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("processType", ProcessType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("processType") as ProcessType?
            }
            // A missing value throws IllegalArgumentException.
            requireNotNull(processType) { "Argument \"processType\" is missing and does not have an android:defaultValue" }
            return GalleryFragmentArgs(processType)
        }
    }
}
