package app.photos

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.analytics.AnalyticsTracker
import app.enhance.task.EncryptedPreferences
import app.ui.base.BaseViewModel
import com.ai.enhance.utils.enums.PreferencesKeys

/** The photos tab's view model: the give-access button's model and the device's photos. */
class PhotosViewModel : BaseViewModel() {

    val analyticsTracker = AnalyticsTracker("PhotosGiveAccess").also {
        it.isPremiumStateSubject.onNext(EncryptedPreferences.prefs?.getBoolean(PreferencesKeys.Premium.key, false) == true)
    }

    /** The device's images, newest first, as content Uris; empty without a context. */
    fun getGalleryPhotos(): List<Uri> {
        val resolver = context?.contentResolver ?: return emptyList()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val photos = ArrayList<Uri>()
        resolver.query(
            collection, arrayOf(MediaStore.Images.Media._ID), null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                photos.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)))
            }
        }
        return photos
    }
}
