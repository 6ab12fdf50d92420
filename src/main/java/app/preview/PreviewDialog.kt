/*
 * Shows a preview of an image before a processing task starts, and picks which start and watch-ad
 * controls appear from stored premium and ad-count preferences. All the work happens in the
 * constructor's init block. It inflates the layout, sets titles from the process type and toggles
 * button visibility. It then wires clicks that dismiss the dialog and then call the listener, and
 * loads the image into a rounded view whose aspect ratio comes from the image size. The caller
 * only has to show `dialog` afterwards, and the context passed in must be an Activity.
 */
package app.preview

import com.ai.enhance.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.encoding.dpToPx
import app.encoding.getImageSizeFromPath
import app.encoding.getImageSizeFromUri
import app.encoding.makeGone
import app.encoding.makeVisible
import app.encoding.singleClick
import app.enhance.task.EncryptedPreferences
import app.ui.binding.FormCardBinding
import app.ui.compare.AlertDialogWrapper
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class PreviewDialog(
    val context: Context,
    useDailyAd: Boolean,
    imagePath: String? = null,
    imageUri: Uri? = null,
    private val processType: ProcessType?,
    width: Int = 512,
    height: Int = 512,
    isComparePage: Boolean = false,
    isImagineMe: Boolean = false,
    private val previewClickListener: PreviewClickListener
) {
    /**
     * Exposed so the caller can show the dialog once construction has finished configuring it.
     */
    val dialog = AlertDialogWrapper(3, context)

    init {
        // The cast throws ClassCastException when the context is not an Activity, so a plain
        // application context cannot be used.
        val binding = FormCardBinding.inflate((context as Activity).layoutInflater)
        // Window styling is applied in the show listener, so it runs each time the dialog is shown
        // rather than at construction.
        dialog.setOnShowListener {
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                statusBarColor = Color.TRANSPARENT
            }
        }
        dialog.setContentView(binding.root)
        binding.btPreviewStart.setTitleText(getProcessTitle())
        // readPreference returns null when the encrypted preference store is null, and comparing
        // with `!= true` treats that null as non-premium. The compare page skips the ad branch
        // even for non-premium users.
        if (readPreference(PreferencesKeys.Premium.key, false) != true && !isComparePage) {
            binding.btPreviewStart.setBottomText(context.getString(R.string.preview_start_premium))
            binding.cvPreviewButtonUpText.makeVisible()
            binding.tvPreviewWatchAdTitle.text = getProcessTitle()
            if (useDailyAd) {
                // If the key is absent, or the store is null, the daily ad counts as active and
                // the watch-ad button is shown.
                if (readPreference(PreferencesKeys.DailyAdActive.key, true) ?: true) {
                    binding.btPreviewWatchAd.makeVisible()
                    binding.tvPreviewWatchAdFree.makeVisible()
                } else {
                    binding.btPreviewWatchAd.makeGone()
                    binding.tvPreviewWatchAdFree.makeGone()
                }
            } else {
                // Shows the ad button while the create count is below the ad limit. For example,
                // with a count of 2 and no stored AdCount, the limit is 3, so 2 < 3 shows the
                // button; at a count of 3 it is hidden.
                val firstCreateCount = readPreference(PreferencesKeys.FirstCreateCount.key, 0) ?: 0
                if (firstCreateCount < (readPreference(PreferencesKeys.AdCount.key, 3) ?: 3)) {
                    binding.btPreviewWatchAd.makeVisible()
                    binding.tvPreviewWatchAdFree.makeVisible()
                    binding.tvPreviewWatchAdTitle.text = getProcessTitle()
                    binding.tvPreviewWatchAdMessage.makeGone()
                } else {
                    binding.btPreviewWatchAd.makeGone()
                    binding.tvPreviewWatchAdFree.makeGone()
                }
            }
        } else {
            // INVISIBLE rather than gone keeps the space of the upper text card in the layout.
            binding.cvPreviewButtonUpText.visibility = View.INVISIBLE
            binding.btPreviewWatchAd.makeGone()
            binding.tvPreviewWatchAdFree.makeGone()
        }
        // Taps on the outside areas only dismiss the dialog and notify no listener, unlike the
        // close icon.
        binding.vPreviewOutsideTop.singleClick {
            dialog.dismiss()
        }
        binding.vPreviewOutsideDown.singleClick {
            dialog.dismiss()
        }
        binding.ivPreviewClose.singleClick {
            dialog.dismiss()
            previewClickListener.onCloseClicked()
        }
        binding.btPreviewStart.singleClick {
            dialog.dismiss()
            previewClickListener.onPreviewClicked()
        }
        binding.btPreviewWatchAd.singleClick {
            dialog.dismiss()
            previewClickListener.onWatchAdClicked()
        }

        // Branches are checked in order. On the compare page the constructor's width and height
        // win. In imagine-me mode only the Uri is consulted, even if a path was given.
        val imageSize = when {
            isComparePage -> Pair(width, height)
            isImagineMe -> imageUri?.let { getImageSizeFromUri(context, it) }
            imagePath != null -> getImageSizeFromPath(imagePath)
            imageUri != null -> getImageSizeFromUri(context, imageUri)
            else -> null
        }
        binding.preview.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // An image measured at 1024 by 768 gives the ratio "1024:768", so the preview keeps
            // the image's proportions.
            dimensionRatio = "${imageSize?.first}:${imageSize?.second}"
        }
        // The Uri is preferred over the path when both are given. The image is center-cropped
        // first, then all four corners are rounded by 10dp.
        Glide.with(context)
            .load(imageUri ?: imagePath)
            .transform(
                CenterCrop(),
                GranularRoundedCorners(
                    context.dpToPx(10.0f), context.dpToPx(10.0f), context.dpToPx(10.0f),
                    context.dpToPx(10.0f)
                )
            )
            .into(binding.preview)
    }

    /**
     * Returns an empty string for a null process type or any type not listed.
     */
    fun getProcessTitle(): String = when (processType) {
        ProcessType.ENHANCE -> context.getString(R.string.process_title_enhance)
        ProcessType.COLORIZE -> context.getString(R.string.process_title_colorize)
        ProcessType.REMOVE_OBJECT -> context.getString(R.string.process_title_remove_object)
        ProcessType.REMOVE_BACKGROUND -> context.getString(R.string.process_title_remove_background)
        ProcessType.CHANGE_BACKGROUND -> context.getString(R.string.process_title_change_background)
        else -> ""
    }

    // Reads a stored value of type T; falls back to -1 / false when the default has another type.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> readPreference(key: String, defaultValue: T): T? {
        val preferences = EncryptedPreferences.preferences
        // The reified T lets this dispatch on the runtime class of the requested type. Any type
        // outside these six throws UnsupportedOperationException.
        return when (T::class) {
            String::class -> preferences?.getString(key, defaultValue as? String) as T?
            Int::class -> preferences?.getInt(key, (defaultValue as? Int) ?: -1) as T?
            Boolean::class -> preferences?.getBoolean(key, (defaultValue as? Boolean) ?: false) as T?
            Float::class -> preferences?.getFloat(key, (defaultValue as? Float) ?: -1f) as T?
            Long::class -> preferences?.getLong(key, (defaultValue as? Long) ?: -1L) as T?
            Set::class -> preferences?.getStringSet(key, defaultValue as? MutableSet<String>) as T?
            else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
        }
    }
}
