/*
 * Reacts to gallery UI events, with action choosing the outcome. Action 0 opens the image picker,
 * 1 opens the subscription sheet, 2 the settings dialog and 3 the fragment's back handling. Any
 * other action reads the value as a permission result. Action 0 first checks storage access; if it
 * is missing, it requests access and marks the activity as waiting. A later granted result of
 * access type clears that flag and launches the picker.
 */
package app.gallery

import android.Manifest
import android.os.Build
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.events.ExportEvent
import app.media.MediaIntentFactory
import app.reactive.ValueConsumer
import app.settings.SettingsFragment
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PermissionType
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.main.pages.gallery.GalleryFragment
import app.navigation.ScreenFactory

class GalleryEventConsumer(
  val fragment: GalleryFragment,
  val action: Int
) : ValueConsumer {

  override fun accept(value: Any?) {

    when (action) {
      0 -> {
        val activity = fragment.activity as MainActivity

        // Picking images needs storage access first; the request result arrives as an ExportEvent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // On Android 13 and above the media-images permission is checked, and older versions
          // check write storage. Each uses its own request code.
          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
              activity,
              arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
              MainActivity.MEDIA_REQUEST
            )
            // Returning here leaves the picker launch to the granted ExportEvent that the else
            // branch handles.
            activity.awaitingPermission = true
            return
          }

        } else {
          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
              activity,
              arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
              MainActivity.STORAGE_REQUEST
            )
            activity.awaitingPermission = true
            return
          }
        }
        handleAction(value)
      }

      1 -> {
        handleAction(value)
      }

      2 -> {
        handleAction(value)
      }

      3 -> {
        handleAction(value)
      }

      else -> {
        (value as ExportEvent).let {
          // A denied result, or one for another permission type, does nothing and leaves the
          // waiting flag set.
          if (it.type == PermissionType.ACCESS && it.granted) {
            (fragment.activity as MainActivity).awaitingPermission = false
            val intent = MediaIntentFactory.create()
            fragment.resultLauncher.launch(intent)
          }
        }
      }
    }
  }

  /**
   * The value argument is unused, and any action outside 0 to 3 does nothing.
   */
  fun handleAction(value: Any?) {
        when (action) {
            0 -> {
                val intent = MediaIntentFactory.create()
                fragment.resultLauncher.launch(intent)
            }

            1 -> {
                ScreenFactory.subscriptionSheet(IAPEvent.Toolbar).showDialog(fragment.childFragmentManager, "Subscription")
            }

            2 -> {
                SettingsFragment().showDialog(fragment.childFragmentManager, "Settings")
            }

            3 -> {
              fragment.handleBackPress()
            }
        }
    }
}
