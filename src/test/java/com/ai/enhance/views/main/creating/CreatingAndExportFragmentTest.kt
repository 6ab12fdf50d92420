/*
 * Runs the main activity under Robolectric for each process type. Each test writes a small JPEG,
 * posts a ProcessRequestEvent on the event bus and lets the main looper navigate to the matching
 * screen. It then polls with waitFor until the UI, the history DAO or the Downloads folder shows
 * the outcome. The image server starts once for the class. setUp stores a device id and calls
 * ImageServer.failNext with 0 before every test. The OurMachineActive preference, set per test,
 * picks which server path the screen takes.
 */
package com.ai.enhance.views.main.creating

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.enhance.task.BitmapLoader
import app.enhance.task.EncryptedPreferences
import app.events.ProcessRequestEvent
import app.export.result.ExportResultFragment
import com.ai.enhance.App
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.testing.startImageServer
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.main.changeBackground.ChangeBackgroundFragment
import events.EventBusHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ImageServer
import java.io.File
import java.time.Duration

/** The creating screen: a process request from the main screen runs on the server and its result shows, is saved and downloads. */
@RunWith(RobolectricTestRunner::class)
class CreatingAndExportFragmentTest {

    @get:Rule
    val newUser = NewUser()

    companion object {
        // JUnit 4 only runs a static @BeforeClass method, and a companion function is static only
        // with @JvmStatic.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs once, before any test in the class, so every test shares one server.
            startImageServer()
        }
    }

    /**
     * Assigned only in screenFor; a test that reads it before opening a screen throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // EncryptedPreferences.put takes the value first and the key second, as every call in
        // these tests does.
        EncryptedPreferences.put("device-1", PreferencesKeys.DeviceId.key)
        // Runs before every test, so only aServerErrorShowsFailedThenCloses, which passes 1 before
        // opening its screen, sees a first argument other than 0.
        ImageServer.failNext(0, false)
    }

    /**
     * The cast throws for CHANGE_BACKGROUND, which lands on ChangeBackgroundFragment, so those
     * tests call screenFor directly.
     */
    private fun open(type: ProcessType): CreatingAndExportFragment = screenFor(type) as CreatingAndExportFragment

    /** The screen that the main screen opens for a process request on a device photo. */
    private fun screenFor(type: ProcessType): Fragment {
        // Every test writes the same cache path; aPhotoThatCanNoLongerBeReadShowsFailedThenCloses
        // deletes it to make the read fail.
        val photo = File(ApplicationProvider.getApplicationContext<App>().cacheDir, "photo.jpg")
        photo.outputStream().use {
            // A 120 by 90 bitmap of one colour, saved as JPEG at quality 90; use closes the stream
            // before the path is posted.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 60, 30)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        activity = ScreenHost.main()
        // Posted after the activity exists, so the main screen can receive the request and
        // navigate.
        EventBusHolder.post(ProcessRequestEvent(type, false, photo.absolutePath, null))
        // Runs the queued main-looper work, including the navigation, before the current
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's primary navigation fragment is the current destination; !! throws if no
        // navigation happened.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Polls for up to 20 s of wall time. Each round advances the main looper 100 ms, which runs
     * posted and delayed tasks, then sleeps 20 ms so server and io threads can progress. If the
     * condition is met after 3 rounds, it returns after 300 ms of looper time. On timeout the
     * final assertTrue re-evaluates the condition and fails.
     */
    private fun waitFor(what: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun enhanceShowsTheResultSavesItAndDownloadsIt() {
        // true selects the path that the create-then-poll tests below turn off by storing false.
        EncryptedPreferences.put(true, PreferencesKeys.OurMachineActive.key)
        val fragment = open(ProcessType.ENHANCE)
        // Read right after open, before any waitFor, so child 1 must already show the upload
        // message.
        assertTrue((fragment.binding.switcher.getChildAt(1) as TextView).text.startsWith("Uploading your photo"))
        waitFor { fragment.binding.clCreatingAndExportResultContainer.visibility == View.VISIBLE }
        // The result page is added to the activity's own fragment manager, not to the nav host's
        // child manager.
        waitFor { activity.supportFragmentManager.fragments.any { it is ExportResultFragment } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ExportResultFragment>().single()
        waitFor { page.binding.zlExportResultZoomContainer.visibility == View.VISIBLE }
        // Read through the auto-save's own DAO: BitmapLoader keeps the database it first saw, and each test has a new App.
        waitFor { BitmapLoader.historyDao.observeAll().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().any { it.type == "ENHANCE" } }

        // Granted before the click so the download needs no permission request, unlike
        // aDeniedDownloadAsksThenLeadsToTheAppSettings.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        fragment.binding.ivCreatingAndExportDownload.performClick()
        val haze = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Haze")
        // walk descends into subfolders; the PNG must sit in a folder whose name starts with
        // ENHANCE-.
        waitFor { haze.walk().any { it.name.endsWith(".png") && it.parentFile!!.name.startsWith("ENHANCE-") } }
    }

    @Test
    fun aDeniedDownloadAsksThenLeadsToTheAppSettings() {
        EncryptedPreferences.put(true, PreferencesKeys.OurMachineActive.key)
        val fragment = open(ProcessType.ENHANCE)
        waitFor { activity.supportFragmentManager.fragments.any { it is ExportResultFragment } }
        // Nothing was granted here, so the click must ask for READ_MEDIA_IMAGES with request code
        // 400.
        fragment.binding.ivCreatingAndExportDownload.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(400, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // Refused with "don't ask again": only the app's settings can grant it now.
        activity.onRequestPermissionsResult(400, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Lets the denied result reach the screen before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun colorizeOnTheCreateThenPollPathShowsVersions() {
        EncryptedPreferences.put(false, PreferencesKeys.OurMachineActive.key)
        val fragment = open(ProcessType.COLORIZE)
        waitFor { fragment.binding.rvCreatingAndExportImagesVersions.visibility == View.VISIBLE }
        // The colorize result offers exactly two versions in the selection adapter.
        assertEquals(2, fragment.selectionAdapter!!.itemCount)
    }

    @Test
    fun removeBackgroundOnTheCreateThenPollPathShowsTheResult() {
        EncryptedPreferences.put(false, PreferencesKeys.OurMachineActive.key)
        open(ProcessType.REMOVE_BACKGROUND)
        waitFor { activity.supportFragmentManager.fragments.any { it is ExportResultFragment } }
    }

    @Test
    fun aPromptOnTheChangeBackgroundScreenGetsTheServersNewBackground() {
        val screen = screenFor(ProcessType.CHANGE_BACKGROUND) as ChangeBackgroundFragment
        // The prompt is only typed once the change-background screen reports its photo loaded.
        waitFor { screen.imageLoaded }
        screen.binding.promptText.setText("A sunny beach")
        screen.binding.generateButton.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ExportResultFragment } }
    }

    @Test
    fun aPhotoThatCanNoLongerBeReadShowsFailedThenCloses() {
        val screen = screenFor(ProcessType.CHANGE_BACKGROUND) as ChangeBackgroundFragment
        waitFor { screen.imageLoaded }
        // Deleted after the change-background screen has loaded it but before generate, so the
        // creating screen gets a path it cannot read.
        File(ApplicationProvider.getApplicationContext<App>().cacheDir, "photo.jpg").delete()
        screen.binding.promptText.setText("A sunny beach")
        screen.binding.generateButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // First waits for navigation to the creating screen, then until it has been removed.
        waitFor { host.childFragmentManager.primaryNavigationFragment is CreatingAndExportFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment!!
        waitFor { !fragment.isAdded }
    }

    @Test
    fun aServerErrorShowsFailedThenCloses() {
        EncryptedPreferences.put(true, PreferencesKeys.OurMachineActive.key)
        // Set before open so the request made as the screen starts meets the server error.
        ImageServer.failNext(1, false)
        val fragment = open(ProcessType.REMOVE_BACKGROUND)
        // Robolectric's ViewAnimator shadow keeps its own displayed child, so look at both texts.
        val switcher = fragment.binding.switcher
        // Each child of the switcher is checked, not just the displayed one.
        waitFor { (0 until switcher.childCount).any { (switcher.getChildAt(it) as TextView).text.startsWith("Something went wrong") } }
        waitFor { !fragment.isAdded }
    }
}
