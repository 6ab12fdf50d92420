package com.ai.enhance.testing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Stands in for the creating screen: the test reads the arguments it was opened with. */
class CreatingScreenProbe : Fragment()

/** Hosts one screen of the app in a navigation graph whose one action leads to the probe. */
class ScreenHost(val nav: NavController, private val hostFragment: NavHostFragment) {

    /** The screen shown now. */
    val screen: Fragment
        get() = hostFragment.childFragmentManager.primaryNavigationFragment!!

    val creatingArguments: Bundle?
        get() = if (nav.currentDestination?.id == CREATING) nav.currentBackStackEntry?.arguments else null

    companion object {
        const val SCREEN = 1
        const val CREATING = 2

        private val mainScreens = ArrayList<ActivityController<MainActivity>>()

        /** Starts the main screen; [NewUser] closes it after the test ([closeMain]). */
        fun main(intent: Intent? = null): MainActivity =
            Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { mainScreens.add(it) }.get()

        /**
         * The event bus outlives a test: closing the main screens that it started takes their
         * subscribers off the bus, so one screen answers it, as on a phone.
         */
        fun closeMain() {
            mainScreens.forEach { it.pause().stop().destroy() }
            mainScreens.clear()
        }

        inline fun <reified F : Fragment> open(actionId: Int, args: Bundle): ScreenHost {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val host = NavHostFragment()
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            val nav = host.navController
            nav.setGraph(nav.createGraph(id = 100, startDestination = SCREEN) {
                fragment<F>(SCREEN) { action(actionId) { destinationId = CREATING } }
                fragment<CreatingScreenProbe>(CREATING)
            }, args)
            idle()
            return ScreenHost(nav, host)
        }

        /** The arguments the process list hands a screen, for a photo on the device. */
        fun photoArgs(type: ProcessType, photo: File, isAdActive: Boolean = false) = Bundle().apply {
            putSerializable("type", type)
            putBoolean("isAdActive", isAdActive)
            putString("oldImageFromFile", photo.path)
            putInt("width", 300)
            putInt("height", 200)
            putBoolean("isUrl", false)
        }

        /** A 300×200 light grey photo in the cache folder. */
        fun photo(dir: File): File {
            val file = File(dir, "photo.png")
            val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.LTGRAY)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Idles the main thread until the condition holds (Glide and the savers work off it). */
        fun idleUntil(condition: () -> Boolean) {
            repeat(200) {
                idle()
                if (condition()) return
                Thread.sleep(25)
            }
            throw AssertionError("timed out")
        }
    }
}
