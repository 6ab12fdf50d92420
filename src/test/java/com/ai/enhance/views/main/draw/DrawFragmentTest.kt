/*
 * Opens DrawFragment through ScreenHost with REMOVE_OBJECT photo arguments and waits until its
 * bitmap is loaded and the DrawView has a width. It then dispatches synthetic touch strokes to the
 * view. It checks the undo and redo lists in drawStateRef, the complete button's visibility and
 * the arguments handed to the creating screen.
 */
package com.ai.enhance.views.main.draw

import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ai.enhance.App
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.ProcessType
import drawing.DrawView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Remove object: drawing the mask. Passes on x86 and Arm alike: no check depends on native
 * graphics pixels (Linux Arm has none).
 */
@RunWith(RobolectricTestRunner::class)
class DrawFragmentTest {

    @get:Rule
    val newUser = NewUser()

    /**
     * A getter, so each use reads the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private fun openWithPhoto(): ScreenHost {
        // The action id is the navigation the screen takes toward the creating screen; ScreenHost
        // records its arguments as creatingArguments.
        val host = ScreenHost.open<DrawFragment>(
            R.id.action_drawFragment_to_creatingAndExportFragment,
            ScreenHost.photoArgs(ProcessType.REMOVE_OBJECT, ScreenHost.photo(app.cacheDir))
        )
        // Both conditions matter: strokes need a loaded bitmap and a measured view, since
        // coordinates such as 120f only land on a non-zero width.
        ScreenHost.idleUntil { (host.screen as DrawFragment).bitmap != null && drawView(host).width > 0 }
        return host
    }

    private fun drawView(host: ScreenHost): DrawView = (host.screen as DrawFragment).binding.drawView

    /**
     * One horizontal stroke made of three events sharing timestamp t and height y: DOWN at fromX,
     * MOVE to toX, UP at toX; stroke(view, 40f, 120f, 60f) draws from 40 to 120 at y 60.
     */
    private fun stroke(view: DrawView, fromX: Float, toX: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
    }

    @Test
    fun drawsUndoesRedoesAndHandsTheMaskToTheCreatingScreen() {
        val host = openWithPhoto()
        val fragment = host.screen as DrawFragment
        val view = drawView(host)
        val complete = fragment.binding.btDrawEraseComplete

        stroke(view, 40f, 120f, 60f)
        // One stroke makes the complete button visible; undoing it empties undoPaths and hides the
        // button again, and redo brings the count back to 1.
        assertEquals(View.VISIBLE, complete.visibility)
        fragment.binding.ivDrawUndo.performClick()
        assertTrue(view.drawStateRef.undoPaths.isEmpty())
        assertEquals(View.GONE, complete.visibility)
        fragment.binding.ivDrawRedo.performClick()
        assertEquals(1, view.drawStateRef.undoPaths.size)

        stroke(view, 40f, 120f, 120f)
        complete.performClick()
        // Clicking complete navigates asynchronously, so the arguments appear only after looper
        // work.
        ScreenHost.idleUntil { host.creatingArguments != null }

        val args = host.creatingArguments!!
        assertEquals(ProcessType.REMOVE_OBJECT, args.getSerializable("type"))
        assertTrue(File(args.getString("oldImageFromFile")!!).exists())
        // The mask arrives as an encoded image file; BitmapFactory decodes its bytes to check the
        // size.
        val mask = File(args.getString("maskFile")!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(300 to 200, mask.width to mask.height)
    }

    @Test
    fun undoTakesTheLastStrokeBackAndRedoReturnsIt() {
        val host = openWithPhoto()
        val fragment = host.screen as DrawFragment
        val state = drawView(host).drawStateRef
        stroke(drawView(host), 20f, 60f, 20f)
        stroke(drawView(host), 20f, 60f, 80f)
        // toList copies the list, so first and second keep the stroke order after undo and redo
        // change undoPaths.
        val (first, second) = state.undoPaths.toList()

        fragment.binding.ivDrawUndo.performClick()
        // Undo moves only the last path to redoPaths and drops its paint, leaving one path and one
        // paint.
        assertEquals(listOf(first), state.undoPaths)
        assertEquals(listOf(second), state.redoPaths)
        assertEquals(1, state.undoPaints.size)
        // The button stays visible because one stroke remains.
        assertEquals(View.VISIBLE, fragment.binding.btDrawEraseComplete.visibility)

        fragment.binding.ivDrawRedo.performClick()
        // assertSame checks identity: redo returns the very path object that undo removed, and
        // both redo lists end empty.
        assertSame(second, state.undoPaths.last())
        assertTrue(state.redoPaths.isEmpty() && state.redoPaints.isEmpty())
    }
}
