package app.navigation

import android.net.Uri
import android.os.Bundle
import app.draw.DrawFragmentToExportArgs
import app.iap.IapDialogFragment
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.ProcessType

/** The app's navigation-direction and sheet factories. */
object ScreenFactory {

    /** The draw screen's action to the creating screen; it carries a mask and no prompt. */
    @JvmStatic
    fun actionDrawToExport(
        type: ProcessType,
        isAdActive: Boolean,
        oldImageFromFile: String?,
        oldImageFromUri: Uri?,
        demoImages: Array<String>?,
        isDemo: Boolean,
        width: Int,
        height: Int,
        maskFile: String?,
        isUrl: Boolean
    ) = DrawFragmentToExportArgs(
        type, isAdActive, oldImageFromFile, oldImageFromUri, demoImages, isDemo, width, height,
        maskFile, null, isUrl
    )

    /** A subscription sheet opened from the [event] place; the sheet reads it as the "type" argument. */
    @JvmStatic
    fun subscriptionSheet(event: IAPEvent): IapDialogFragment {
        val fragment = IapDialogFragment()
        fragment.arguments = Bundle().apply { putSerializable("type", event) }
        return fragment
    }
}
