/*
 * Builds the argument objects for the creating-and-export screen. fromBundle reads each key from a
 * Bundle and throws when a required key is absent, then passes thirteen values positionally to
 * CreatingAndExportFragmentArgs. create builds an ActionCreatingAndExportFragmentSelf2 from the
 * caller's values plus a fixed empty mask and a true final flag. The two methods share no state,
 * and each can be called on its own.
 */
package app.encoding

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.creating.listeners.ActionCreatingAndExportFragmentSelf2
import app.creating.listeners.CreatingAndExportFragmentArgs
import com.ai.enhance.utils.enums.ProcessType
import java.io.Serializable

object ImageProcessArgsFactory {

    @JvmStatic
    fun fromBundle(bundle: Bundle): CreatingAndExportFragmentArgs {
        // Setting the loader first lets the ProcessType and Uri values be unmarshalled with this
        // app's classes when they are read below.
        bundle.classLoader = CreatingAndExportFragmentArgs::class.java.classLoader
        val __type: ProcessType
        if (bundle.containsKey("type")) {
            val serializable = Serializable::class.java
            val type = ProcessType::class.java
            // The test is on the static class ProcessType, so its outcome is the same on every
            // call; if it were false, any bundle holding "type" would throw
            // UnsupportedOperationException.
            __type = if (Parcelable::class.java.isAssignableFrom(type) || serializable.isAssignableFrom(type)) {
                // A present key holding null is rejected, so type is never null; a stored value of
                // another type fails the cast with ClassCastException.
                bundle.get("type") as ProcessType? ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(type.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
        }
        val isAdActive: Boolean
        if (bundle.containsKey("isAdActive")) {
            // Because getBoolean returns false on a type mismatch, a wrongly typed value is read
            // as false rather than throwing; the other primitive reads behave the same way.
            isAdActive = bundle.getBoolean("isAdActive")
        } else {
            throw IllegalArgumentException("Required argument \"isAdActive\" is missing and does not have an android:defaultValue")
        }

        // The key must exist, but its value may be null; the key "oldImageFromFile" is stored
        // under the name currentImagePath.
        val currentImagePath: String?
        if (bundle.containsKey("oldImageFromFile")) {
            currentImagePath = bundle.getString("oldImageFromFile")
        } else {
            throw IllegalArgumentException("Required argument \"oldImageFromFile\" is missing and does not have an android:defaultValue")
        }

        val currentImageUri: Uri?
        if (bundle.containsKey("oldImageFromUri")) {
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java) || Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                // Unlike type, a null Uri is accepted here and passed through as null.
                currentImageUri = bundle.get("oldImageFromUri") as Uri?
            } else {
                throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"oldImageFromUri\" is missing and does not have an android:defaultValue")
        }

        val demoImages: Array<String>?
        if (bundle.containsKey("demoImages")) {
            // The array may be null even though the key is required.
            demoImages = bundle.getStringArray("demoImages")
        } else {
            throw IllegalArgumentException("Required argument \"demoImages\" is missing and does not have an android:defaultValue")
        }

        val isDemo: Boolean
        if (bundle.containsKey("isDemo")) {
            isDemo = bundle.getBoolean("isDemo")
        } else {
            throw IllegalArgumentException("Required argument \"isDemo\" is missing and does not have an android:defaultValue")
        }
        val isHistory: Boolean
        if (bundle.containsKey("isHistory")) {
            isHistory = bundle.getBoolean("isHistory")
        } else {
            throw IllegalArgumentException("Required argument \"isHistory\" is missing and does not have an android:defaultValue")
        }
        val historyId: Long
        if (bundle.containsKey("historyId")) {
            // A wrongly typed value is read as 0L.
            historyId = bundle.getLong("historyId")
        } else {
            throw IllegalArgumentException("Required argument \"historyId\" is missing and does not have an android:defaultValue")
        }
        val imageWidth: Int
        // The key "width" fills imageWidth, and "height" fills imageHeight below.
        if (bundle.containsKey("width")) {
            imageWidth = bundle.getInt("width")
        } else {
            throw IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue")
        }
        val imageHeight: Int
        if (bundle.containsKey("height")) {
            imageHeight = bundle.getInt("height")
        } else {
            throw IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue")
        }
        val maskImageUrl: String?
        if (bundle.containsKey("maskFile")) {
            // The key "maskFile" fills maskImageUrl and may hold null.
            maskImageUrl = bundle.getString("maskFile")
        } else {
            throw IllegalArgumentException("Required argument \"maskFile\" is missing and does not have an android:defaultValue")
        }
        // prompt and isUrl are the only optional keys: a missing prompt becomes "" and a missing
        // isUrl becomes false, while a present prompt key can still yield null.
        val prompt: String?
        if (bundle.containsKey("prompt")) {
            prompt = bundle.getString("prompt")
        } else {
            prompt = ""
        }
        val isUrl: Boolean
        if (bundle.containsKey("isUrl")) {
            isUrl = bundle.getBoolean("isUrl")
        } else {
            isUrl = false
        }

        // The order must match the constructor's positional parameters; swapping imageWidth and
        // imageHeight would still compile because both are Int.
        return CreatingAndExportFragmentArgs(__type, isAdActive, currentImagePath, currentImageUri, demoImages, isDemo, isHistory, historyId, imageWidth, imageHeight, maskImageUrl, prompt, isUrl)
    }

    /**
     * Unlike fromBundle, this takes no history, prompt or mask data from the caller and fixes the
     * last argument to true.
     */
    @JvmStatic
    fun create(
        type: ProcessType,
        isAdActive: Boolean,
        currentImagePath: String?,
        currentImageUri: Uri?,
        demoImages: Array<String>?,
        isDemo: Boolean,
        imageWidth: Int,
        imageHeight: Int,
    ): ActionCreatingAndExportFragmentSelf2 {
        val maskImageUrl = ""
        return ActionCreatingAndExportFragmentSelf2(
            type,
            isAdActive,
            currentImagePath,
            currentImageUri,
            demoImages,
            isDemo,
            imageWidth,
            imageHeight,
            maskImageUrl,
            true
        )
    }
}
