/*
 * Feeds PurchaseEntitlementsCallback a success whose enhance_pro entitlement is not active and
 * checks that it counts as a failed purchase: the view model emits the failure message, its
 * selected product is cleared, and the premium flag is not set.
 */
package app.onboarding.pro

import androidx.test.core.app.ApplicationProvider
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.testing.NewUser
import com.ai.enhance.utils.enums.PreferencesKeys
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseEntitlementsCallbackTest {

    @get:Rule
    val newUser = NewUser()

    @Test
    fun entitlementsWithoutAnActiveEnhanceProAreNoPurchase() {
        val viewModel = OnBoardingProFirstViewModel()
        viewModel.context = ApplicationProvider.getApplicationContext()
        // The observer subscribes before the callback runs, so the message the view model emits is
        // recorded.
        val results = viewModel.onPurchaseResult.test()
        PurchaseEntitlementsCallback(viewModel, QProduct("1_week_subscription", null))
            .onSuccess(mapOf("enhance_pro" to QEntitlement("enhance_pro", false)))
        // The message ends with the reason Not_Activated_Entitlements after the same fixed opening
        // the purchase alerts use.
        results.assertValue("The purchase could not be completed.\n\nNot_Activated_Entitlements")
        assertNull(viewModel.selectedProduct)
        assertEquals(false, EncryptedPreferences.get(PreferencesKeys.Premium.key, false))
        // The read default is true, so this passes when the key is unset or stored as true; only a
        // stored false would fail it.
        assertEquals(true, EncryptedPreferences.get(PreferencesKeys.FreeTryActive.key, true))
    }
}
