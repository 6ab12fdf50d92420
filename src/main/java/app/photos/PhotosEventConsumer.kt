/*
 * Handles the photos screen's events for a PhotosFragment, with one handler per instance chosen by
 * kind: a storage permission request, gallery and camera permission results, and item clicks. A
 * result either reveals the photo list and loads photos, or opens the camera or the app settings.
 * A click opens the camera for the camera tile and the photo dialog for anything else.
 */
package app.photos

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.ui.base.ItemClickEvent
import androidx.core.content.ContextCompat
import com.ai.enhance.utils.enums.PermissionType
import com.ai.enhance.views.main.MainActivity
import events.CameraPermissionEvent
import events.GalleryPermissionEvent
import app.encoding.hide
import app.encoding.show
import io.reactivex.rxjava3.functions.Consumer
import androidx.core.app.ActivityCompat

class PhotosEventConsumer(
    private val fragment: PhotosFragment,
    private val kind: Int
) : Consumer<Any> {
    /**
     * Each kind expects its own event type, and a value of another type throws ClassCastException
     * at the cast. Any kind above 2 or below 0 is treated as an item click.
     */
    override fun accept(value: Any): Unit = when (kind) {
        0 -> requestStoragePermission(value as Unit)
        1 -> onGalleryPermissionResult(value as GalleryPermissionEvent)
        2 -> onCameraPermissionResult(value as CameraPermissionEvent)
        else -> open(value as ItemClickEvent)
    }

    /**
     * Requests a permission only when it is not yet granted: from API 33 the media images
     * permission under MEDIA_REQUEST, and below that write storage under STORAGE_REQUEST.
     */
    private fun requestStoragePermission(event: Unit) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (ContextCompat.checkSelfPermission(
                        fragment.activity as MainActivity,
                        "android.permission.READ_MEDIA_IMAGES"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        fragment.activity as MainActivity,
                        arrayOf("android.permission.READ_MEDIA_IMAGES"),
                        MainActivity.MEDIA_REQUEST,
                    )
                }
            }

            else -> {
                if (ContextCompat.checkSelfPermission(
                        fragment.activity as MainActivity,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        fragment.activity as MainActivity,
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        MainActivity.STORAGE_REQUEST,
                    )
                }
            }
        }
    }

    /**
     * Only ACCESS reveals the list and hides the permission panel before loading photos;
     * OPEN_SETTING opens the app settings and other types do nothing.
     */
    private fun onGalleryPermissionResult(event: GalleryPermissionEvent) {
        if (event.type != PermissionType.ACCESS) {
            if (event.type == PermissionType.OPEN_SETTING) PhotosFragment.openAppSettings(fragment)
            return
        }
        fragment.binding.run {
            clPhotosList.show()
            clPhotosPermission.hide()
        }
        fragment.loadPhotos()
    }

    private fun onCameraPermissionResult(event: CameraPermissionEvent) {
        when (event.type) {
            PermissionType.ACCESS -> fragment.imagePicker.openCamera()
            PermissionType.OPEN_SETTING -> PhotosFragment.openAppSettings(fragment)
            else -> {}
        }
    }

    /**
     * An item whose Uri path starts with "camera", such as the tile PickerResultHandler puts
     * first, opens the camera if the permission is granted and requests it otherwise; the match is
     * case-sensitive.
     */
    private fun open(event: ItemClickEvent) {
        val path = (event.item as Uri).path
        if (path != null && path.startsWith("camera", false)) {
            if (ContextCompat.checkSelfPermission(
                    fragment.activity as MainActivity,
                    "android.permission.CAMERA"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    fragment.activity as MainActivity,
                    arrayOf("android.permission.CAMERA"),
                    MainActivity.CAMERA_REQUEST,
                )
            } else {
                fragment.imagePicker.openCamera()
            }
        } else {
            // Any other item, such as a photo Uri, is shown in the dialog.
            PhotosFragment.showDialog(fragment, event.item)
        }
    }
}
