/*
 * Builds the loading dialog through TypedDelegate on a bare FragmentActivity and checks its
 * wrapper type, its indeterminate progress view, and that showing and cancelling reach their
 * listeners once each and in that order.
 */
package app.interop

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import app.ui.compare.AlertDialogWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The loading dialog the base fragments make: TypedDelegate(context), kind 8, layout R.layout.dialog_loading. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    @Test
    fun showsAProgressIndicatorAndReportsShowAndCancel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app theme is set before the delegate builds the dialog, which takes its styling from
        // this activity.
        activity.setTheme(com.ai.enhance.R.style.Theme_Enhance)

        val delegate = TypedDelegate(activity)
        assertEquals(8, delegate.kind)
        val dialog = delegate.target as Dialog
        assertTrue(dialog is AlertDialogWrapper)

        // true is recorded for each show and false for each cancel, so the expected list [true,
        // false] means each listener fired exactly once, show first.
        val events = mutableListOf<Boolean>()
        dialog.setOnShowListener { events += true }
        dialog.setOnCancelListener { events += false }

        (delegate.target as AlertDialogWrapper).show()
        // The dialog delivers its show and cancel callbacks through posted messages, so the looper
        // is drained before listeners or state are checked.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<ViewGroup>(android.R.id.content)
        // The progress indicator is expected as the first child of the first view under the
        // dialog's content frame.
        val progress = content.getChildAt(0).let { it as ViewGroup }.getChildAt(0)
        assertTrue(progress is ProgressBar && progress.isIndeterminate)

        (delegate.target as AlertDialogWrapper).cancel()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(true, false), events)
    }
}
