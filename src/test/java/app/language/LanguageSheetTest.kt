/*
 * Opens the settings sheet in the main screen, taps its first row to reach the language sheet,
 * picks a language by its shown name and answers the confirmation dialog. A confirmed new language
 * is stored as its code and relaunches MainActivity in a fresh task that shows German strings.
 * Cancelling, or confirming the language already stored, leaves the stored value unchanged and
 * starts no activity.
 */
package app.language

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.enhance.task.EncryptedPreferences
import app.settings.SettingsFragment
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.LanguageModel
import com.ai.enhance.models.adapterModel.SelectionItem
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageSheetTest {

    @get:Rule
    val newUser = NewUser()

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = ScreenHost.main()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Settings sheet, then its Language row, as the app opens them. */
    private fun openLanguage(): LanguageFragment {
        val settings = SettingsFragment()
        settings.showDialog(activity.supportFragmentManager, "Settings")
        idle()
        // Row 0 is taken to be Language, which matches the row order SettingsSheetTest asserts.
        settings.binding.rvSettings.getChildAt(0).performClick()
        idle()
        // The language sheet is added to the settings sheet's child fragment manager, so looking
        // it up in the activity's manager would not find it.
        return settings.childFragmentManager.findFragmentByTag("Language") as LanguageFragment
    }

    /**
     * Searches the view and its descendants and matches only a TextView whose whole text equals
     * the name.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun pick(sheet: LanguageFragment, name: String): AlertDialog {
        val list = sheet.binding.rvLanguages
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, name) }.performClick()
        idle()
        // The tap is expected to open a confirmation alert, which is the latest dialog once the
        // looper is drained.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun confirmedPickIsStoredAndTheAppRestarts() {
        pick(openLanguage(), "Deutsch").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("de", EncryptedPreferences.get(PreferencesKeys.CurrentLanguage.key, ""))
        // nextStartedActivity takes the oldest recorded start off the queue and gives null when
        // there is none.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flags must be exactly NEW_TASK together with CLEAR_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        // Starting a new main screen from the recorded intent shows that the stored code sets the
        // locale when the app starts.
        val restarted = ScreenHost.main(restart)
        assertEquals("de", restarted.resources.configuration.locales[0].language)
        assertEquals("Einstellungen", restarted.getString(R.string.settings_title))
    }

    @Test
    fun cancelledPickChangesNothing() {
        pick(openLanguage(), "Français").getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // An empty string is the read default, so this passes only if no language was stored.
        assertEquals("", EncryptedPreferences.get(PreferencesKeys.CurrentLanguage.key, ""))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theStoredLanguageIsSelectedAndPickingItAgainDoesNotRestart() {
        EncryptedPreferences.put("de", PreferencesKeys.CurrentLanguage.key)
        val sheet = openLanguage()
        // Exactly one item, the stored "de", must be marked selected when the sheet opens.
        assertEquals(listOf("de"), sheet.adapter!!.items.map { it as SelectionItem<*> }
            .filter { it.selected }.map { (it.item as LanguageModel).code })

        pick(sheet, "Deutsch").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the language that is already stored starts no restart.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
