package app.gallery

import android.net.Uri
import app.activityresult.ResultCallback
import app.ads.RewardedAds
import app.callbacks.SelectionCallback
import app.preview.PreviewDialog
import com.ai.enhance.views.main.pages.gallery.GalleryFragment

class GalleryResultHandler(private val fragment: GalleryFragment) : ResultCallback, SelectionCallback {

    override fun onActivityResult(value: Any?) {
        // A null result shows nothing; only a returned Uri opens the preview.
        val uri = value as Uri?
        if(uri != null){
            // A detached fragment has no context, so no dialog is shown then.
            fragment.context?.let {
                PreviewDialog(
                    context = it,
                    onPremiumChecked = RewardedAds.adLoaded,
                    uri = uri,
                    processType = fragment.processType,
                    listener = GalleryActionCallback(fragment, uri),
                    isGalleryScreen = true,
                ).dialog.show()
            }
        }
    }
}
