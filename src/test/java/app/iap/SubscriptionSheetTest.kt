/*
 * Drives the subscription sheet inside the main screen as a new user and checks what it shows and
 * what its buttons do. Each test starts from the sheet opened with the toolbar event and the main
 * looper drained, so the binding's views exist before any assertion. Purchase and restore must
 * leave the premium flag false and the sheet still showing, while close must remove the fragment.
 */
package app.iap

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.enhance.task.EncryptedPreferences
import app.ui.adapter.SelectionAdapter
import app.ui.compare.AlertDialogWrapper
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.IAPEvent
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.MainActivity
import app.navigation.ScreenFactory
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
class SubscriptionSheetTest {

    @get:Rule
    val newUser = NewUser()

    private lateinit var sheet: IapDialogFragment

    @Before
    fun openSheet() {
        // The sheet needs the activity's fragment manager, and showDialog only queues a fragment
        // transaction, so idle() must run before the tests read the sheet's binding.
        val activity = ScreenHost.main()
        sheet = ScreenFactory.subscriptionSheet(IAPEvent.Toolbar)
        sheet.showDialog(activity.supportFragmentManager, "Subscription")
        idle()
    }

    /**
     * Robolectric's paused main looper runs posted work only when asked, so this runs every task
     * due at the current clock time without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A missing key reads as the default false, and comparing with true also turns a null result
     * into false.
     */
    private fun premium() = EncryptedPreferences.get(PreferencesKeys.Premium.key, false) == true

    @Test
    fun listsTheStoreProductsWithTheYearlyPlanSelected() {
        val products = sheet.binding.rvSubscriptionProducts.adapter as SelectionAdapter
        assertEquals(3, products.itemCount)
        // The yearly plan is expected to be preselected among the three items, and the trial
        // button, price and info texts checked below follow from that choice.
        assertEquals("1_year_subscription", products.getSelectedProduct()!!.qonversionID)
        assertEquals("Start free trial", sheet.binding.tvSubscriptionContinue.text)
        assertEquals("Billed yearly at $29.99", sheet.binding.tvSubscriptionItemWeeklyPrice.text)
        assertEquals("3 days free, then billed yearly. Cancel anytime.", sheet.binding.tvSubscriptionInfo.text)
        assertEquals(IAPEvent.Toolbar, sheet.iapEvent)
    }

    @Test
    fun purchaseEndsInTheStoresErrorAndGrantsNothing() {
        sheet.binding.btnSubscriptionContinue.performClick()
        // The click only starts the purchase, so the looper is drained to let the store's error
        // reach the screen as an alert before the latest dialog is read.
        idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        val message = alert.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The whole message is passed as the assertion text, so a failure prints what the alert
        // actually said.
        assertTrue(message, message.startsWith("The purchase could not be completed.\n\nBILLING_UNAVAILABLE"))
        assertTrue(message.endsWith("Terms of Use: https://example.com/terms"))
        assertFalse(premium())
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun restoreFindsNothingAndKeepsTheSheet() {
        sheet.binding.tvSubscriptionRestore.performClick()
        // The loading dialog is read before idle(), because it is expected to show at once on
        // click and to be gone after the queued restore work has run.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is AlertDialogWrapper && loading.isShowing)
        idle()
        assertFalse(loading.isShowing)
        assertFalse(premium())
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun closeClosesTheSheet() {
        sheet.binding.ivSubscriptionClose.performClick()
        idle()
        // isAdded turns false only after the dismissing transaction has run, which is why idle()
        // comes first.
        assertFalse(sheet.isAdded)
    }
}
