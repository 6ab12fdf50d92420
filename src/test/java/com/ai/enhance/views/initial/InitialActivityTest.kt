/*
 * Starts InitialActivity under Robolectric against an image server that is opened once for the
 * class and closed after it. The NewUser rule gives each test empty preferences. Before each test,
 * the server's device record is cleared and ANDROID_ID is fixed to "device-1", so each test can
 * wait for that key to appear. The tests pick the start path through the tutorial preference or
 * Build.TAGS, then check visible layouts, the next started activity and the saved record.
 */
package com.ai.enhance.views.initial

import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.App
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.startImageServer
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.MainActivity
import com.ai.enhance.views.onBoarding.OnBoardingActivity
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import server.ImageServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InitialActivityTest {

    @get:Rule
    val newUser = NewUser()

    @Before
    fun setUp() {
        // Cleared so the containsKey waits below only see this test's registration and not one
        // from an earlier test.
        ImageServer.DEVICES.clear()
        val app = ApplicationProvider.getApplicationContext<App>()
        // A fixed id makes the server's key predictable; every wait and lookup uses "device-1".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private fun idleUntil(condition: () -> Boolean) {
        // Up to 100 rounds of 100 ms looper time, or 10 s of simulated time, with a 20 ms real
        // sleep each round so background threads can answer. Unlike ScreenHost.idleUntil it
        // returns silently on timeout, leaving the following assertion to report the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun firstRunShowsTheIntroAndStartOpensOnboarding() {
        val activity = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        val binding = activity.binding()
        assertEquals(View.VISIBLE, binding.clInitialAnimation.visibility)
        assertEquals(View.GONE, binding.clInitialLogo.visibility)
        val terms = binding.tvInitialTermsAndPrivacy.text as Spanned
        // The terms text must carry exactly three clickable spans.
        assertEquals(3, terms.getSpans(0, terms.length, ClickableSpan::class.java).size)

        // Waits for both the server registration and the start button, since either can finish
        // last.
        idleUntil { ImageServer.DEVICES.containsKey("device-1") && binding.btnInitial.visibility == View.VISIBLE }
        assertEquals("en", ImageServer.DEVICES["device-1"]!!["lang"])
        binding.btnInitial.performClick()
        // nextStartedActivity consumes the recorded intent, so it can be read only once.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterRunShowsTheLogoAndGoesToTheMainScreen() {
        // Storing false before launch makes this a later run rather than a first one.
        EncryptedPreferences.put(false, PreferencesKeys.TutorialActive.key)
        val activity = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding().clInitialLogo.visibility)
        // peekNextStartedActivity leaves the intent in place, so the next line still reads it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The read uses true as its default, so passing means the launch stored false explicitly.
        assertEquals(false, EncryptedPreferences.get(PreferencesKeys.Premium.key, true))
    }

    @Test
    fun rootedDeviceGetsTheSecurityAlertAndIsStillSaved() {
        // The added "test-keys" tag is the only change that makes this a rooted-device run.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys,test-keys")
        try {
            val activity = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(alert.isShowing)
            assertEquals(activity.getString(R.string.security_invalid_content), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The device must be registered even while the alert is showing.
            idleUntil { ImageServer.DEVICES.containsKey("device-1") }
            assertNotNull(ImageServer.DEVICES["device-1"])
            // After the positive button is pressed and the looper idles, the activity is
            // finishing.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
        } finally {
            // Build.TAGS is static and outlives the test, so it is restored even when an assertion
            // fails.
            ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys")
        }
    }

    companion object {
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // startImageServer binds any free port and sets the property holding the server's
            // address before any test runs.
            server = startImageServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops with no grace delay.
            server.stop(0)
        }
    }
}
