/*
 * Checks how MainActivity handles requests and answers from other screens. Process requests are
 * posted on the shared event bus, and the NavController's current entry must show each type's
 * destination and carry the request's values as arguments. A permission result passed straight to
 * onRequestPermissionsResult must be re-posted as two bus events, in a fixed order.
 */
package com.ai.enhance.views.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import app.events.ExportEvent
import app.events.PhotosPermissionResult
import app.events.ProcessRequestEvent
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.PermissionType
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's part in the other screens' work: process requests and permission answers. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val newUser = NewUser()

    private fun launch(): MainActivity =
        ScreenHost.main().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun eachProcessRequestOpensTheScreenForItsType() {
        val activity = launch()
        // Each request type and the destination id it must open.
        val screens = mapOf(
            ProcessType.REMOVE_OBJECT to R.id.drawFragment,
            ProcessType.CHANGE_BACKGROUND to R.id.changeBackgroundFragment,
            ProcessType.REMOVE_BACKGROUND to R.id.creatingAndExportFragment
        )
        for ((type, screen) in screens) {
            // Sends the type, an active ad, a photo path and a null last value; the first three
            // must reappear as destination arguments.
            EventBusHolder.post(ProcessRequestEvent(type, true, "/photo.jpg", null))
            shadowOf(Looper.getMainLooper()).idle()
            val entry = activity.navController.currentBackStackEntry!!
            assertEquals(screen, entry.destination.id)
            assertEquals(type, entry.arguments!!.getSerializable("type"))
            assertEquals(true, entry.arguments!!.getBoolean("isAdActive"))
            assertEquals("/photo.jpg", entry.arguments!!.getString("oldImageFromFile"))
            // Pops back so the next request is handled from the previous screen and not from the
            // one just opened.
            activity.navController.popBackStack()
        }
    }

    @Test
    fun aStorageAnswerReachesTheWaitingScreens() {
        val activity = launch()
        val answers = mutableListOf<Any>()
        // Records type and granted as a pair, so the assertion can tell this event apart from the
        // plain boolean below.
        EventBusHolder.observe(ExportEvent::class.java).subscribe { answers += it.type to it.granted }
        EventBusHolder.observe(PhotosPermissionResult::class.java).subscribe { answers += it.hasPermission!! }
        // Passes MEDIA_REQUEST with a granted media-images answer, as the system would after the
        // dialog.
        activity.onRequestPermissionsResult(
            MainActivity.MEDIA_REQUEST, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Order matters: the export answer must arrive before the photos-permission answer.
        assertEquals(listOf<Any>(PermissionType.ACCESS to true, true), answers)
    }
}
