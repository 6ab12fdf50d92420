// Stands in for androidx.core's BundleCompat parcelable read as the merged ActivityResultObserver calls it (declarations only; no job reaches it).
package app.os

import android.os.Bundle
import android.os.Parcelable

object BundleParcelables {
    @Suppress("DEPRECATION")
    fun getParcelable(bundle: Bundle, key: String): Parcelable? = bundle.getParcelable(key)
}
