/*
 * Runs the Launch test through JUnitCore from a plain main method, then prints any failure traces
 * and the device ids the image server recorded, stops the server and exits with 0 only when the
 * run succeeded. Launch builds the manifest's launcher activity from the launch intent, lets its
 * delayed start-up work run, and prints every visible non-blank text on the first screen.
 */
package com.ai.enhance

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ai.enhance.testing.AndroidKeyStoreStandIn
import com.ai.enhance.testing.startImageServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ImageServer
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric from the manifest's launcher activity, with the image-server
 * stand-in on 127.0.0.1, and prints what the first screen shows. README: `mvn -B test-compile exec:exec@start`.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // The server listens on port 8080 and stays up until the run has finished.
        val server = startImageServer(8080)
        val result = JUnitCore.runClasses(Launch::class.java)
        result.failures.forEach { println(it.trace) }
        // DEVICES is read after the run, so it lists what the launched app registered with the
        // server.
        println("Devices saved on the image server: " + ImageServer.DEVICES.keys)
        server.stop(0)
        // The exit code tells the calling command whether the launch test passed.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    class Launch {
        @Test
        fun launch() {
            // Installed first, before the application is obtained and any activity starts.
            AndroidKeyStoreStandIn.install()
            val app = ApplicationProvider.getApplicationContext<App>()
            // ANDROID_ID is set before launch so the app reads the same value on every run.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-phone")
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            println("Launcher activity: " + launcher.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val launcherClass = Class.forName(launcher.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(launcherClass, launcher).setup().get()
            // Advancing the looper clock four seconds lets work the launcher posts with delays up
            // to that length run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            println("The first screen shows:")
            printTexts(activity.window.decorView)
        }

        private fun printTexts(view: View) {
            // A hidden view and its whole subtree are skipped; the rest is printed depth first in
            // child order, one line per non-blank TextView.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) println("  [" + view.javaClass.simpleName + "] " + view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
        }
    }
}
