/*
 * Completes a BitmapSingle from one Glide bitmap load: success with the bitmap, failure with an
 * error.
 */
package app.enhance.task

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import rx.BitmapSingle

/** Hands the outcome of a Glide bitmap load to the BitmapSingle that waits for it. */
class SingleResultListener(private val single: BitmapSingle) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        // Glide may report a failure with no exception, so a Throwable with a fixed message is
        // made and onError still gets one.
        single.onError(e ?: Throwable("URI To Bitmap Convert Error"))
        // Returning false keeps Glide's own target handling.
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        single.onSuccess(resource)
        return false
    }
}
