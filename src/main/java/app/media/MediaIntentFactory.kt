package app.media

import android.content.Intent
import android.provider.MediaStore

/** Builds the intent that opens the system picker for one image. */
object MediaIntentFactory {
    fun create(): Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        .setType("image/*")
}
