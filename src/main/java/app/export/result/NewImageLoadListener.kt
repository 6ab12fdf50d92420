/*
 * Waits for the result image, which the result page fetches without a view, and hands it to the
 * page once it has loaded.
 */
package app.export.result

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Once the result image has loaded, the page shows it (ExportResultUpdater 0, on the main thread). */
class NewImageLoadListener(private val fragment: RemoveObjectResultFragment) : RequestListener<Drawable> {

    /**
     * A failed load posts nothing, so the page's updater never runs. Returning false leaves
     * Glide's own handling in place.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean =
        false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Posting to the main looper lets the updater touch views from whatever thread Glide calls
        // back on.
        Handler(Looper.getMainLooper()).post(ExportResultUpdater(fragment, resource, 0))
        return false
    }
}
