package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target for a bitmap of the source's own size, handed to onBitmapLoaded. */
abstract class BitmapTarget : CustomTarget<Bitmap>() {

    abstract fun onBitmapLoaded(resource: Any)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onBitmapLoaded(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
