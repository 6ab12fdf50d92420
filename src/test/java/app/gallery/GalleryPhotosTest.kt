/*
 * Drives the gallery screen's photos tab under Robolectric: the media permission, the device photo
 * grid, the system picker, the camera tile, pull to refresh, the preview dialog and the segment
 * selector. DevicePhotos, registered for the media authority in setUp, answers every image query
 * with ids 11 and 12, and both content URIs stream the same small PNG. Each test opens a
 * GalleryFragment on the main screen through open and drives it with clicks and permission
 * answers. It then reads the ProcessRequestEvent objects collected from the event bus to see which
 * start path ran.
 */
package app.gallery

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.enhance.task.EncryptedPreferences
import app.events.ProcessRequestEvent
import app.photos.PhotosFragment
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.main.pages.gallery.GalleryFragment
import events.EventBusHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The gallery's photos tab: permission, device photos, the system picker, the preview and its start paths. */
@RunWith(RobolectricTestRunner::class)
class GalleryPhotosTest {

    @get:Rule
    val newUser = NewUser()

    /** The device's photo collection: two images. */
    class DevicePhotos : ContentProvider() {
        override fun onCreate() = true
        // Ignores projection, selection and sort and always returns ids 11 and 12, so the grid
        // shows these two photos after the camera tile, three items in all.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(11L)); addRow(arrayOf(12L)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val requests = ArrayList<ProcessRequestEvent>()
    /**
     * Built with each test instance; tearDown disposes it so nothing is collected after the test.
     */
    private val subscription = EventBusHolder.observe(ProcessRequestEvent::class.java).subscribe { requests.add(it) }
    private lateinit var activity: MainActivity
    private lateinit var gallery: GalleryFragment
    /**
     * The URI of id 11, the first photo, which sits at grid position 1 after the camera tile.
     */
    private val photo1 = Uri.parse("content://media/external/images/media/11")

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(DevicePhotos::class.java, "media")
        // One 40 by 30 PNG is encoded once and served as the stream of both ids, so the previews
        // decode a real image.
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val resolver = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver
        for (id in 11..12) {
            shadowOf(resolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/$id")) { png.inputStream() }
        }
    }

    @After
    fun tearDown() = subscription.dispose()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * granted decides whether READ_MEDIA_IMAGES is held before the fragment is added, which picks
     * the permission request or the grid on first show; commitNow and idle let that first pass
     * run.
     */
    private fun open(type: ProcessType, granted: Boolean) {
        activity = ScreenHost.main()
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        gallery = GalleryFragment().apply { arguments = bundleOf("processType" to type) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, gallery).commitNow()
        idle()
    }

    private fun photos() = gallery.childFragmentManager.fragments.filterIsInstance<PhotosFragment>().single()

    private fun waitFor(condition: () -> Boolean) {
        // About two seconds of 20 ms polls with looper runs, for loads that finish on other
        // threads.
        repeat(100) { if (!condition()) { Thread.sleep(20); idle() } }
        assertTrue(condition())
    }

    /**
     * Waits for at least one item, then measures and lays out the grid at 600 by 900 so
     * findViewHolderForAdapterPosition finds holders.
     */
    private fun grid(): RecyclerView = photos().binding.photosRecyclerview.also { rv ->
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 600, 900)
    }

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Answers the last permission request as the system would. On a grant the permissions are
     * first granted to the application, so later permission checks see them. The result then goes
     * to the activity with 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED).
     */
    private fun answerPermission(granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) 0 else -1))
        idle()
    }

    /** A new user picks a photo from the grid and one from the picker, sees each, and starts it. */
    @Test
    fun newUserPicksFromGridAndPickerAndStartsTheProcess() {
        open(ProcessType.ENHANCE, granted = false)
        // A first open without the permission asks for it with request code 400.
        assertEquals(400, shadowOf(activity).lastRequestedPermission.requestCode)
        answerPermission(true)
        assertEquals("Enhance", gallery.binding.toolbar.tvToolbarTitle.text.toString())

        val rv = grid()
        assertEquals(3, rv.adapter!!.itemCount)
        // Position 1 is id 11, so the request must carry photo1.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val preview = dialogView(R.id.preview) as ImageView
        waitFor { preview.drawable != null }
        assertEquals(View.VISIBLE, dialogView(R.id.btPreviewWatchAd).visibility)
        dialogView(R.id.btPreviewWatchAd).performClick()
        // For a new user the watch-ad button is shown, and its tap sends a request of this type
        // with true, no URL string and the photo's URI.
        assertEquals(ProcessRequestEvent(ProcessType.ENHANCE, true, null, photo1), requests.last())

        // The picker's result goes straight to the activity, and the picked id 12 opens in the
        // same preview.
        gallery.binding.tvGalleryOpenGallery.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        val picked = Uri.parse("content://media/external/images/media/12")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        dialogView(R.id.btPreviewWatchAd).performClick()
        assertEquals(ProcessRequestEvent(ProcessType.ENHANCE, true, null, picked), requests.last())
    }

    /** The camera tile comes first; a refusal for good leads to the settings, a grant to the camera, its photo to the preview. */
    @Test
    fun theCameraTileAsksForTheCameraAndItsPhotoOpensThePreview() {
        // Premium, so the preview's start button sends the request at once, as in
        // premiumUserStartsWithoutAdOrSubscription.
        EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
        open(ProcessType.ENHANCE, granted = true)
        val tile = grid().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.clPhotosItemCamera).visibility)
        assertEquals(View.GONE, tile.findViewById<View>(R.id.ivPhotosItem).visibility)

        // With no rationale to show, the denial below counts as final, and the tab must open the
        // app's settings page.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        tile.performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermission(false)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // The second tap asks again; this time the grant must open the camera capture intent.
        tile.performClick()
        answerPermission(true)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera returns a 64 by 48 bitmap in the data extra; the request's URI must point to
        // a file holding it, checked through its decoded width.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))
        idle()
        dialogView(R.id.btPreviewStart).performClick()
        val photo = requests.single().oldImageFromUri!!
        assertEquals(ProcessType.ENHANCE, requests.single().type)
        assertEquals(64, android.graphics.BitmapFactory.decodeFile(photo.path).width)
    }

    @Test
    fun deniedKeepsThePanelAndThenTheSettingsAreOpened() {
        open(ProcessType.COLORIZE, granted = false)
        answerPermission(false)
        val binding = photos().binding
        assertEquals(View.VISIBLE, binding.clPhotosPermission.visibility)
        assertEquals(View.GONE, binding.clPhotosList.visibility)

        // Asked again from the panel; the system now refuses without asking, so the settings open.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false)
        binding.upgradeButton.performClick()
        answerPermission(false)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Allowed there: back on the screen, the grid shows the photos.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Pause then resume play the return from the settings; the tab must check the permission
        // again, hide the panel and load the grid.
        photos().onPause()
        photos().onResume()
        idle()
        assertEquals(View.GONE, photos().binding.clPhotosPermission.visibility)
        assertEquals(3, grid().adapter!!.itemCount)

        // A later return (from another app) keeps the screen as it is.
        val adapter = photos().photosAdapter
        // A second pause and resume with the permission already held must keep the same adapter,
        // so the grid is not rebuilt.
        photos().onPause()
        photos().onResume()
        assertSame(adapter, photos().photosAdapter)
    }

    @Test
    fun pullingTheGridDownLoadsThePhotosAgainAndEndsTheRefresh() {
        open(ProcessType.ENHANCE, granted = true)
        val shown = grid().adapter!!
        val refresh = photos().binding.swipeRefreshLayout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A down at y 10, a move to y 200 and an up at y 400 make a 390-pixel pull, which
        // SwipeRefreshLayout must take as a refresh.
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100f, 200f, 0))
        refresh.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100f, 400f, 0))
        assertTrue(refresh.isRefreshing)
        // Up to 100 rounds of a 20 ms sleep and 50 ms of looper time wait for the reload to end
        // the refresh.
        repeat(100) {
            if (refresh.isRefreshing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        }
        assertFalse(refresh.isRefreshing)
        // The adapter taken before the pull must still report three items once the refresh is
        // over.
        assertEquals(3, shown.itemCount)
    }

    @Test
    fun premiumUserStartsWithoutAdOrSubscription() {
        EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
        open(ProcessType.REMOVE_OBJECT, granted = true)
        grid().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // A premium user sees no watch-ad button, and start sends the request with false where the
        // ad path sent true.
        assertEquals(View.GONE, dialogView(R.id.btPreviewWatchAd).visibility)
        dialogView(R.id.btPreviewStart).performClick()
        assertEquals(ProcessRequestEvent(ProcessType.REMOVE_OBJECT, false, null, photo1), requests.single())
    }

    @Test
    fun freeUserStartOpensSubscriptionAndTheAdOfferFollowsTheCounters() {
        // The free creates are used up, and so is today's ad (the main screen loads one).
        EncryptedPreferences.put(3, PreferencesKeys.FirstCreateCount.key)
        EncryptedPreferences.put(false, PreferencesKeys.DailyAdActive.key)
        open(ProcessType.COLORIZE, granted = true)
        grid().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // With both counters used up no ad is offered, and start must open a fragment tagged
        // Subscription in the tab instead of sending a request.
        assertEquals(View.GONE, dialogView(R.id.btPreviewWatchAd).visibility)
        dialogView(R.id.btPreviewStart).performClick()
        idle()
        assertNotNull(photos().childFragmentManager.findFragmentByTag("Subscription"))
        assertTrue(requests.isEmpty())
    }

    @Test
    fun segmentSelectorAndPagerFollowEachOther() {
        open(ProcessType.ENHANCE, granted = true)
        val selector = gallery.binding.positionSelector
        // Tapping the second segment moves the pager to page 1, and setting the pager back to 0
        // moves the selector, so the two follow each other both ways.
        selector.getChildAt(1).performClick()
        idle()
        assertEquals(1, gallery.binding.viewPager.currentItem)
        gallery.binding.viewPager.currentItem = 0
        idle()
        assertEquals(0, selector.position)
    }
}
