package app.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ai.enhance.R

/** The app's view and dialog helpers. */
object UiHelpers {

    /** The child view with this id, or null. */
    @JvmStatic
    fun <T : View> findView(id: Int, view: View): T? = view.findViewById(id)

    /** An error message with an OK button. */
    @JvmStatic
    fun showError(context: Context, message: String?) {
        AlertDialog.Builder(context)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** A one-button alert; the action runs when it is pressed. It can't be cancelled. */
    @JvmStatic
    fun showAlert(context: Context, title: String?, message: CharSequence?, action: (() -> Unit)?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> action?.invoke() }
            .show()
    }

    /**
     * A two-button alert: the first button runs the first action, the second the second. A second
     * button without a text is a Cancel button.
     */
    @JvmStatic
    fun showChoice(
        context: Context, title: String?, firstText: String?, secondText: String?, message: CharSequence?,
        firstAction: (() -> Unit)?, secondAction: (() -> Unit)?
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(firstText) { _, _ -> firstAction?.invoke() }
            .setNegativeButton(secondText ?: context.getString(android.R.string.cancel)) { _, _ -> secondAction?.invoke() }
            .show()
    }

    /** Checks that index is a valid element index of a list of this size (merged Guava checkElementIndex). */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index ($index) must be less than size ($size)")
        return index
    }
}
