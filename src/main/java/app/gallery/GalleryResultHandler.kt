/*
 * Opens the preview dialog for an image chosen in the picker and keeps the pager in step with the
 * segment selector.
 */
package app.gallery

import android.net.Uri
import app.activityresult.ResultCallback
import app.ads.RewardedAds
import app.callbacks.SelectionCallback
import app.preview.PreviewDialog
import com.ai.enhance.views.main.pages.gallery.GalleryFragment

class GalleryResultHandler(private val fragment: GalleryFragment) : ResultCallback<Any?>, SelectionCallback {

    override fun onActivityResult(value: Any?) {
        // A null uri shows nothing, and so does a fragment whose context is null.
        val uri = value as Uri?
        if(uri != null){
            fragment.context?.let {
                // The daily ad is offered only if a rewarded ad is loaded at this moment. The
                // dialog's buttons go to a GalleryActionCallback for this uri.
                PreviewDialog(
                    context = it,
                    useDailyAd = RewardedAds.adLoaded,
                    imageUri = uri,
                    processType = fragment.processType,
                    previewClickListener = GalleryActionCallback(fragment, uri),
                ).dialog.show()
            }
        }
    }

    /** A tap on the segment selector shows that tab. */
    override fun onPositionChanged(position: Int) {
        fragment.binding.viewPager.currentItem = position
    }
}
