/*
 * Runs the gallery's demo tab under Robolectric against a local image server started once for the
 * whole class. Each test adds a GalleryFragment for a process type to the main screen, takes its
 * one DemoFragment child, and polls the main looper until the server's answer shows up. Process
 * requests posted on the event bus are collected in requests and compared with the expected event.
 * tearDown starts the server again on the same port when a test has stopped it.
 */
package app.demo

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.events.ProcessRequestEvent
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.DemoItem
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.testing.startImageServer
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.main.pages.gallery.GalleryFragment
import com.sun.net.httpserver.HttpServer
import events.EventBusHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import server.ImageServer

/** The gallery's demo tab: the server's demo photos for the process type, their preview, and a failed load. */
@RunWith(RobolectricTestRunner::class)
class DemoPhotosTest {

    @get:Rule
    val newUser = NewUser()

    companion object {
        private lateinit var server: HttpServer
        private var port = 0

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startImageServer()
            port = server.address.port
        }
    }

    private val requests = ArrayList<ProcessRequestEvent>()
    /**
     * Subscribes when the test instance is built, so every request the tab posts during the test
     * lands in requests; tearDown disposes it so it stops collecting after the test.
     */
    private val subscription = EventBusHolder.observe(ProcessRequestEvent::class.java).subscribe { requests.add(it) }

    @After
    fun tearDown() {
        subscription.dispose()
        if (server.address == null || runCatching { java.net.Socket("127.0.0.1", port).close() }.isFailure) {
            server = ImageServer.start(port)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // Up to 150 rounds of a 20 ms sleep plus a looper run, about three seconds, because the
        // server answers on other threads; the final assert fails the test if the condition never
        // came true.
        repeat(150) { if (!condition()) { Thread.sleep(20); idle() } }
        assertTrue(condition())
    }

    private fun demoTab(type: ProcessType): DemoFragment {
        val activity = ScreenHost.main()
        val gallery = GalleryFragment().apply { arguments = bundleOf("processType" to type) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, gallery).commitNow()
        idle()
        // single() fails unless the gallery holds exactly one DemoFragment child.
        return gallery.childFragmentManager.fragments.filterIsInstance<DemoFragment>().single()
    }

    /** The demo photos of the type are listed, one opens in compare mode and starts on the demo path. */
    @Test
    fun listsServerDemosAndStartsOneOnTheDemoPath() {
        val list: RecyclerView = demoTab(ProcessType.REMOVE_BACKGROUND).binding.list
        waitFor { list.adapter!!.itemCount == 3 }
        // A fixed 600 by 900 measure and layout make the RecyclerView bind its first rows, so
        // position 0 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 900)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        waitFor { row.findViewById<ImageView>(R.id.ivPhotosItem).drawable != null }

        row.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btPreviewWatchAd).visibility)
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.cvPreviewButtonUpText).visibility)
        waitFor { dialog.findViewById<ImageView>(R.id.preview).drawable != null }
        dialog.findViewById<View>(R.id.btPreviewStart).performClick()

        val item = (list.adapter as DemoAdapter).items[0] as DemoItem
        // The first demo photo must come from the local server, with exactly one processed
        // version.
        assertTrue(item.original.startsWith("http://127.0.0.1:$port/") && item.recreated.size == 1)
        assertEquals(
            ProcessRequestEvent(ProcessType.REMOVE_BACKGROUND, false, item.original, null, item.recreated, true, 480, 360, true),
            requests.single()
        )
    }

    @Test
    fun serverDownReachesTheFailureHandlingAndListsNothing() {
        // Stopping the shared server makes the tab's request fail; tearDown brings it back for the
        // other test.
        server.stop(0)
        val demo = demoTab(ProcessType.COLORIZE)
        waitFor { ShadowLog.getLogsForTag("DemoFragment").any { it.msg.contains("request failed") } }
        assertEquals(0, demo.binding.list.adapter!!.itemCount)
    }
}
