/*
 * Bridges one Glide bitmap request to a suspended coroutine. A ready bitmap resumes it with that
 * bitmap, and a failed load resumes it with null, so the caller never sees an exception.
 */
package app.enhance.task

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes a waiting coroutine with the loaded bitmap, or with null when the load failed. */
class GlideTarget(private val continuation: CancellableContinuation<Bitmap?>) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        // The isActive check skips a cancelled continuation and guards against resuming it twice.
        if (continuation.isActive) continuation.resume(null)
        // Returning false lets Glide carry on notifying its target.
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (continuation.isActive) continuation.resume(resource)
        return false
    }
}
