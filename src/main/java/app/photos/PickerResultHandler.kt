/*
 * Receives image picker results for a PhotosFragment: type 0 previews the first picked path, and
 * any other type refreshes the gallery.
 */
package app.photos

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.m_2
import utils.CollectionUtils

class PickerResultHandler(
    private val fragment: PhotosFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = when (type) {
        0 -> previewFirstPath(value as ArrayList<*>)
        else -> showPhotos(value as List<*>)
    }

    /**
     * Nothing happens for an empty list, a null first element or an empty path.
     */
    private fun previewFirstPath(value: ArrayList<*>) {
        (CollectionUtils.firstOrNull(value) as String?)?.takeIf { it.isNotEmpty() }?.let { path ->
            PhotosFragment.showDialog(fragment, path)
        }
    }

    private fun showPhotos(value: List<*>) {
        val mutablePhotos = CollectionUtils.toMutableList(value)
        // Index 0 holds the camera tile, which PhotosEventConsumer recognises by its "camera"
        // path.
        mutablePhotos.add(0, Uri.parse("camera"))
        fragment.photosAdapter?.run { updateItems(mutablePhotos) }
        Handler(Looper.getMainLooper()).postDelayed(
            m_2(fragment, 16),
            1000L,
        )
    }
}
