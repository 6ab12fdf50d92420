/*
 * Opens the settings sheet in the main screen and checks each row by its title and what it does:
 * the version label, the language and promo-code sheets, the mail and share intents, the alert
 * shown when no mail app exists, and the pro card opening the subscription sheet with the
 * SettingsPro event. Rows are found among the RecyclerView's laid-out children by title, so the
 * sheet must be shown and the looper drained first. Started intents are read back from the host
 * activity.
 */
package app.settings

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.iap.IapDialogFragment
import app.language.LanguageFragment
import app.promo.PromoCodeFragment
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsSheetTest {

    @get:Rule
    val newUser = NewUser()

    private lateinit var sheet: SettingsFragment

    @Before
    fun openSheet() {
        val activity = ScreenHost.main()
        sheet = SettingsFragment()
        sheet.showDialog(activity.supportFragmentManager, "Settings")
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * first() throws when no visible row has that exact title.
     */
    private fun row(title: String) = rows().first { it.findViewById<TextView>(R.id.tvSettingsItemTitle).text == title }

    /**
     * Only children the RecyclerView has laid out are returned, so all five rows must fit on
     * screen for the list check to see them.
     */
    private fun rows() = (0 until list().childCount).map { list().getChildAt(it) }

    private fun list(): RecyclerView = sheet.binding.rvSettings

    /**
     * The declared Intent return type makes a null result from the shadow throw here instead of
     * later.
     */
    private fun started(): Intent = shadowOf(sheet.requireActivity()).nextStartedActivity

    @Test
    fun listsTheSettingsAndOpensLanguage() {
        assertEquals(listOf("Language", "Contact us", "Share the app", "Promo code", "Version"),
            rows().map { it.findViewById<TextView>(R.id.tvSettingsItemTitle).text.toString() })
        // The row shows the version with a leading "v", while the mail body below carries it
        // without one.
        assertEquals("v1.0.17", row("Version").findViewById<TextView>(R.id.tvSettingsItemVersion).text)

        row("Language").performClick()
        idle()
        assertTrue(sheet.childFragmentManager.findFragmentByTag("Language") is LanguageFragment)
    }

    @Test
    fun contactWritesAMailWithTheDeviceDetails() {
        row("Contact us").performClick()
        // No idle() is needed, because the click starts the mail intent at once.
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("info@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App Version:1.0.17"))
    }

    @Test
    fun withoutAMailAppTheSheetSaysSo() {
        // With activity checks on, starting an intent that nothing resolves fails, so the mail
        // intent finds no handler and the sheet falls back to the alert.
        shadowOf(sheet.requireActivity().application).checkActivities(true)
        row("Contact us").performClick()
        idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("No email app is installed.", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun shareOffersTheStoreLink() {
        row("Share the app").performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text is read from the
        // inner intent.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.ai.enhance"))
    }

    @Test
    fun promoCodeShowsAFourPartCode() {
        row("Promo code").performClick()
        idle()
        val promo = sheet.childFragmentManager.findFragmentByTag("PromoCode") as PromoCodeFragment
        // The code must be four groups of exactly five digits joined by hyphens.
        assertTrue(promo.binding.tvPromoCode.text.matches(Regex("\\d{5}-\\d{5}-\\d{5}-\\d{5}")))
        promo.binding.ivPromoCodeClose.performClick()
        idle()
        assertFalse(promo.isAdded)
    }

    @Test
    fun proCardOpensTheSubscriptionSheetAndCloseCloses() {
        sheet.binding.cvSettingsPro.performClick()
        idle()
        val iap = sheet.childFragmentManager.findFragmentByTag("Subscription") as IapDialogFragment
        // The subscription sheet opened from here must carry SettingsPro, not the Toolbar event
        // its own test uses.
        assertEquals(IAPEvent.SettingsPro, iap.iapEvent)

        sheet.binding.ivSettingsClose.performClick()
        idle()
        assertFalse(sheet.isAdded)
    }
}
