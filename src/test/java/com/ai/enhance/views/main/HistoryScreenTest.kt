/*
 * Tests the history tab of MainActivity against the app's Room database. Rows are written straight
 * through the DAOs on the io scheduler and blocked on, then the tab is selected and waitFor runs
 * the main looper until the list, navigation, images or copied files appear. The checks cover
 * opening a saved result on the export screen with its before and after images, copying results
 * into MediaStore Downloads, the empty state returning to the first page, and trimming the history
 * when a new task runs.
 */
package com.ai.enhance.views.main

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.enhance.task.TaskAction
import app.export.result.ExportResultFragment
import app.ui.compare.AlertDialogWrapper
import com.ai.enhance.App
import com.ai.enhance.R
import com.ai.enhance.models.dbEntity.History
import com.ai.enhance.models.dbEntity.Images
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.ProcessType
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The history tab: saved results from the Room database. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {

    /**
     * Gives each test empty preferences and closes the main screens it started afterward.
     */
    @get:Rule
    val newUser = NewUser()

    /**
     * A getter, so each use reads App.database at that moment.
     */
    private val dao get() = App.database.historyDao()

    /**
     * Blocks until the insert finishes and returns its result, which one test casts to Long as the
     * new row id.
     */
    private fun save(history: History) = dao.insertRecord(history).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Blocks on the io scheduler for the current rows.
     */
    private fun rows() = dao.observeAll().subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper until the condition holds (the database and Glide answer on their own threads). */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 500 rounds of 10 ms looper time and 10 ms real sleep, about 5 s of simulated time.
        // On timeout it throws rather than letting the next assertion fail.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun historyTab(): MainActivity {
        val activity = ScreenHost.main()
        // Tab 1 is the history tab; idling lets the pager switch to it.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A photo of the given size in the cache folder. */
    private fun photo(name: String, width: Int, height: Int) = File(App.instance.cacheDir, name).apply {
        // Only the size matters: the image assertions compare these widths to the drawables'
        // intrinsicWidth.
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aSavedResultIsListedAndOpensWithItsImagesOnTheResultPage() {
        // The rows as the auto-save writes them: an Images row, and a History row that holds its unique id.
        val before = photo("before.png", 280, 200)
        val after = photo("after.png", 560, 400)
        // The Images row ties unique id "u1" to the before and after files, and the History row's
        // nested list refers to it by that id.
        App.database.imageDao().insertImages(listOf(Images(null, "u1", before.path, after.path, 560, 400, 5L)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // The returned id must match the historyId argument the result page is opened with.
        val id = save(History(null, arrayListOf(arrayListOf("u1")), ProcessType.COLORIZE.name, after.path, 5L)) as Long
        val activity = historyTab()
        val grid = activity.findViewById<RecyclerView>(R.id.rvHistory)
        // Waits for a bound view holder as well as the item count, because the click needs a row
        // view.
        waitFor { grid.adapter?.itemCount == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clHistoryContainer).visibility)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.creatingAndExportFragment, entry.destination.id)
        assertTrue(entry.arguments!!.getBoolean("isHistory"))
        assertEquals(id, entry.arguments!!.getLong("historyId"))
        assertEquals(ProcessType.COLORIZE, entry.arguments!!.getSerializable("type"))

        // The export fragment is added later and asynchronously, so the test waits for it before
        // reading its binding.
        waitFor { activity.supportFragmentManager.fragments.any { it is ExportResultFragment } }
        val split = activity.supportFragmentManager.fragments.filterIsInstance<ExportResultFragment>().single().binding.mbSplitImageView
        waitFor { split.rightImage?.drawable != null }
        // Widths of 280 and 560 tell the two images apart: before is on the left, after is on the
        // right.
        assertEquals(280, split.leftImage!!.drawable.intrinsicWidth)
        assertEquals(560, split.rightImage!!.drawable.intrinsicWidth)
    }

    @Test
    fun saveAllCopiesTheResultsToDownloads() {
        // Granted up front so Save All copies the files without a permission request.
        shadowOf(App.instance).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // The contents need not be an image; the test only checks that these bytes are copied
        // unchanged.
        val image = File(App.instance.cacheDir, "result.jpg").apply { writeText("jpeg") }
        save(History(null, arrayListOf(arrayListOf(image.path)), "ENHANCE", image.path, 1L))
        val activity = historyTab()
        val grid = activity.findViewById<RecyclerView>(R.id.rvHistory)
        waitFor { grid.adapter?.itemCount == 1 }
        val downloads = shadowOf(activity.contentResolver)
        val copy = java.io.ByteArrayOutputStream()
        // Collects what is written to the Uri the test expects the first Downloads insert to
        // return.
        downloads.registerOutputStream(android.net.Uri.withAppendedPath(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), copy)

        activity.findViewById<View>(R.id.btnSaveAll).performClick()
        // The loading dialog shows first, then the confirmation (kind 0) once every file is copied.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialogWrapper)?.kind == 0 }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The copied bytes match the source file.
        assertEquals("jpeg", copy.toString())
        // single() fails unless exactly one insert was made.
        val saved = downloads.insertStatements.single()
        assertEquals(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("result.jpg", saved.contentValues.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun withNothingSavedTheEmptyStateLeadsToHome() {
        val activity = historyTab()
        val empty = activity.findViewById<View>(R.id.clHistoryEmpty)
        waitFor { empty.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btnStartUsing).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Page 0 of the pager is home.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun backFromAFeatureTheEmptyStateStillLeadsToHome() {
        val activity = ScreenHost.main()
        // Opens the first home feature and goes back before switching tabs, so the empty state is
        // checked after a navigation round trip.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor { activity.findViewById<View>(R.id.clHistoryEmpty)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btnStartUsing).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun aNewResultKeepsOnlyTheNewest30AndDeletesTheOthersFiles() {
        val dir = File(App.instance.cacheDir, "history").apply { mkdirs() }
        // Thirty-one files, 1.jpg to 31.jpg, saved with createdDate 1 to 31.
        val files = (1..31).map { File(dir, "$it.jpg").apply { writeText("x") } }
        files.forEachIndexed { i, f -> save(History(null, arrayListOf(arrayListOf(f.path)), "ENHANCE", f.path, i + 1L)) }

        // The run adds one more row, making 32. Keeping the newest 30 must drop the rows dated 1
        // and 2 together with their files.
        TaskAction(arrayListOf(arrayListOf<String>()), ProcessType.ENHANCE, null, CompositeDisposable()).run()
        waitFor { rows().size == 30 }

        val kept = rows()
        // Rows come newest first. The first is the new task's row, and the other 29 are dates 31
        // down to 3.
        assertEquals((31 downTo 3).map { it.toLong() }, kept.drop(1).map { it.createdDate })
        // Deletion finishes after the rows change, so the test waits for 1.jpg to go before
        // checking 2.jpg is gone and 3.jpg remains.
        waitFor { !files[0].exists() }
        assertFalse(files[1].exists())
        assertTrue(files[2].exists())
    }
}
