/*
 * Glide listener for one side of a split comparison view. When a drawable loads, it stores the
 * drawable in its shared holder and hands the view both images: the new one and whatever the other
 * holder currently has. Kind 0 passes the loaded image as the first argument, and any other kind
 * passes it as the second.
 */
package app.ui.compare

import android.graphics.drawable.Drawable
import com.ai.enhance.base.customviews.MBSplitImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

class ImageLoadListener : RequestListener<Drawable> {
    constructor(source: Ref.ObjectRef<Drawable?>, view: MBSplitImageView, origin: Ref.ObjectRef<Drawable?>, kind: Int) {
        this.kind = kind
        this.source = source
        this.view = view
        this.origin = origin
    }

    val kind: Int
    val source: Ref.ObjectRef<Drawable?>
    val view: MBSplitImageView
    val origin: Ref.ObjectRef<Drawable?>

    /**
     * Returning true stops Glide from also delivering the drawable to the target, so the image
     * reaches the screen only through onImagesReady.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return applyDrawable(resource)
    }

    /**
     * Failures are also reported as handled, and the holder and the view stay as they were.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return true
    }

    fun applyDrawable(drawable: Drawable): Boolean {
        when (this.kind) {
            0 -> {
                this.source.element = drawable
                this.view.onImagesReady(drawable, this.origin.element)
                return true
            }
            else -> {
                this.source.element = drawable
                this.view.onImagesReady(this.origin.element, drawable)
                return true
            }
        }
    }
}
