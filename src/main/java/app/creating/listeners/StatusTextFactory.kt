/*
 * Supplies each view a ViewSwitcher asks for: a white, horizontally centred 19sp TextView in the
 * bundled bold font.
 */
package app.creating.listeners

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher.ViewFactory
import androidx.core.content.res.ResourcesCompat
import com.ai.enhance.R
import com.ai.enhance.views.main.creating.CreatingAndExportFragment

class StatusTextFactory(private val fragment: CreatingAndExportFragment) : ViewFactory {

    override fun makeView(): View {
        val statusText = TextView(fragment.context)
        statusText.setTextColor(Color.WHITE)
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        statusText.gravity = Gravity.CENTER_HORIZONTAL
        // requireContext throws if the fragment is not attached, while the TextView above takes
        // the nullable context.
        val customFont = ResourcesCompat.getFont(fragment.requireContext(), R.font.gilroy_bold)
        statusText.typeface = customFont
        statusText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        return statusText
    }
}
