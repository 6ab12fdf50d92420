/*
 * Tests ChangeBackgroundFragment hosted alone in a navigation graph whose one action leads to a
 * probe screen. The probe's arguments show what generate would hand the creating screen, and null
 * means no navigation. Each test opens the screen on a 300×200 photo in the cache folder, or on a
 * missing one, and waits until the photo has loaded. It then types a prompt, presses generate, and
 * checks the arguments, the dialogs, or both, for free and paying users with and without a ready
 * rewarded ad.
 */
package com.ai.enhance.views.main.changeBackground

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import app.ads.RewardedAds
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.App
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChangeBackgroundFragmentTest {

    @get:Rule
    val newUser = NewUser()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Registers the real action id so the fragment's own navigate call reaches the probe.
     */
    private fun open(photo: File, isAdActive: Boolean = false): ScreenHost = ScreenHost.open<ChangeBackgroundFragment>(
        R.id.action_changeBackgroundFragment_to_creatingAndExportFragment,
        ScreenHost.photoArgs(ProcessType.CHANGE_BACKGROUND, photo, isAdActive)
    )

    /**
     * Waits for imageLoaded, because generate stays disabled until the photo is in.
     */
    private fun openLoaded(isAdActive: Boolean = false): Pair<ScreenHost, ChangeBackgroundFragment> {
        val host = open(ScreenHost.photo(app.cacheDir), isAdActive)
        val fragment = host.screen as ChangeBackgroundFragment
        ScreenHost.idleUntil { fragment.imageLoaded }
        return host to fragment
    }

    @Test
    fun generatesFromAPromptAndOpensTheCreatingScreen() {
        val (host, fragment) = openLoaded()
        val binding = fragment.binding
        ScreenHost.idle()
        // The container's ratio comes from the width and height arguments, 300 and 200.
        assertEquals("300:200", (binding.imageContainer.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        // A new user's counter reads zero used out of zero.
        assertTrue(binding.generateButton.text.endsWith("0 of 0 used today"))
        // With an empty prompt the button is disabled; typing text enables it.
        assertTrue(binding.generateButton.getButtonIsDisable())

        binding.promptText.setText("A sunny beach")
        assertFalse(binding.generateButton.getButtonIsDisable())
        binding.generateButton.performClick()

        // Non-null only because generate navigated to the probe.
        val args = host.creatingArguments!!
        assertEquals(ProcessType.CHANGE_BACKGROUND, args.getSerializable("type"))
        assertEquals("A sunny beach", args.getString("prompt"))
        assertEquals(File(app.cacheDir, "photo.png").path, args.getString("oldImageFromFile"))
        assertEquals(300 to 200, args.getInt("width") to args.getInt("height"))
        assertFalse(args.getBoolean("isAdActive"))
    }

    @Test
    fun aRestrictedWordShowsTheAlertAndStops() {
        val (host, fragment) = openLoaded()
        fragment.binding.promptText.setText("A gun on the beach")
        fragment.binding.generateButton.performClick()
        ScreenHost.idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Walks the dialog's views level by level: each step takes the children of every ViewGroup
        // in the current level, and the sequence ends at the first empty level. The texts of all
        // TextViews are collected.
        val texts = (dialog.window!!.decorView.rootView as android.view.ViewGroup).let { root ->
            generateSequence(listOf<android.view.View>(root)) { level ->
                level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                    .ifEmpty { null }
            }.flatten().filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        assertTrue(texts.contains(app.getString(R.string.restriced_dialogue)))
        // The restricted prompt must not navigate.
        assertNull(host.creatingArguments)
    }

    @Test
    fun generateStaysDisabledUntilThePhotoIsLoaded() {
        // The file does not exist, so the photo never loads and the button stays disabled even
        // with a prompt.
        val host = open(File(app.cacheDir, "missing.png"))
        val binding = (host.screen as ChangeBackgroundFragment).binding
        binding.promptText.setText("A sunny beach")
        assertTrue(binding.generateButton.getButtonIsDisable())
        binding.generateButton.performClick()
        assertNull(host.creatingArguments)
    }

    @Test
    fun aFreeUserWatchesAnAdAndThenTheBackgroundIsGenerated() {
        EncryptedPreferences.put(false, PreferencesKeys.AdStartWhenStart.key)
        val (host, fragment) = openLoaded(isAdActive = true)
        // Enables ads and loads one so a rewarded ad is ready before generate is pressed.
        RewardedAds.adsEnabled = true
        RewardedAds.loadRewardedAd(fragment.requireActivity())
        ScreenHost.idle()

        fragment.binding.promptText.setText("A snowy forest")
        fragment.binding.generateButton.performClick()
        // Pressing generate does not navigate at once; the arguments appear only after the looper
        // idles and the ad path completes.
        assertNull(host.creatingArguments)
        ScreenHost.idle()

        val args = host.creatingArguments!!
        assertTrue(args.getBoolean("isAdActive"))
        assertEquals("A snowy forest", args.getString("prompt"))
    }

    @Test
    fun withoutAReadyAdAFreeUserIsToldItIsLoading() {
        val (host, fragment) = openLoaded(isAdActive = true)
        // Clearing the ad means none is ready when generate is pressed.
        RewardedAds.rewardedAd = null
        fragment.binding.promptText.setText("A snowy forest")
        fragment.binding.generateButton.performClick()
        ScreenHost.idle()

        assertNull(host.creatingArguments)
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The alert's message must be the ad-loading text, and no navigation happens.
        assertEquals(app.getString(R.string.ad_loading), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
