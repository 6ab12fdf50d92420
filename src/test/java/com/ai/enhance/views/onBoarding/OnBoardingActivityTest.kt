/*
 * Starts OnBoardingActivity with Robolectric and drives its pager page by page. Each page fragment
 * is found by tag, and the main looper is advanced after each action so page changes, dialogs and
 * delayed views take effect. The tests cover the full walk from page 0 to the main screen and the
 * skip for premium users at step 5. They also cover the trial price line, the purchase callback's
 * cancel and success branches, and the final offer. Results are read from the pager position, the
 * latest dialog, the next started activity and the TutorialActive and Premium preferences.
 */
package com.ai.enhance.views.onBoarding

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.enhance.task.EncryptedPreferences
import app.onboarding.pro.OnBoardingProFirstFragment
import app.onboarding.pro.PurchaseEntitlementsCallback
import app.ui.base.ItemClickEvent
import app.ui.events.FragmentEventConsumer
import com.ai.enhance.R
import com.ai.enhance.testing.NewUser
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.MainActivity
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import events.EventBusHolder
import events.OnBoardingStepEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @get:Rule
    val newUser = NewUser()

    /**
     * Advances the main-looper clock by the given seconds, default 1, running delayed tasks;
     * idle(3) covers the delay before the close button shows.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Tag f followed by the position, e.g. f6 for page 6; !! and requireView throw if that page
     * has no fragment or view yet.
     */
    private fun page(activity: OnBoardingActivity, position: Int): View =
        activity.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    @Test
    fun newUserGoesThroughEveryPageToTheMainScreen() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        val pager = activity.binding.pager
        // Pages 0 to 5 each carry one of two next buttons, and the elvis picks whichever exists;
        // six clicks leave the pager at 6.
        for (position in 0..5) {
            assertEquals(position, pager.currentItem)
            val view = page(activity, position)
            (view.findViewById<View>(R.id.nextButton) ?: view.findViewById(R.id.bt_example_alpha_next)).performClick()
            idle()
        }

        // The first paywall page lists the plans of "paywall_offering"; the store answers unpaid.
        assertEquals(6, pager.currentItem)
        val proFirst = page(activity, 6)
        assertEquals(2, proFirst.findViewById<RecyclerView>(R.id.rvOnBoardingProFirstPages).adapter!!.itemCount)
        proFirst.findViewById<View>(R.id.btOnBoardingProFirstContinue).performClick()
        idle()
        val alert = ShadowDialog.getLatestDialog()
        val message = alert.findViewById<TextView>(android.R.id.message).text.toString()
        // The message is passed to assertTrue so a failure prints the text that was shown.
        assertTrue(message, message.startsWith(activity.getString(R.string.text_broken_intent)))
        assertEquals(6, pager.currentItem)
        alert.dismiss()

        // Close shows after 3 s and leads to the final offer, whose close leads to the main screen.
        idle(3)
        proFirst.findViewById<View>(R.id.ivOnBoardingProFirstClose).performClick()
        idle()
        assertEquals(7, pager.currentItem)
        val proSecond = page(activity, 7)
        assertEquals("$1.99 for the first week instead of $4.99",
            proSecond.findViewById<TextView>(R.id.tvOnBoardingProSecondPrice).text.toString())
        proSecond.findViewById<View>(R.id.ivOnBoardingProSecondClose).performClick()
        // Closing the last offer starts MainActivity and finishes onboarding.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // get defaults to true, so false proves the flow wrote TutorialActive.
        assertEquals(false, EncryptedPreferences.get(PreferencesKeys.TutorialActive.key, true))
    }

    private fun startAt(position: Int): OnBoardingActivity {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        idle()
        // Jumps without smooth scrolling; the following idle lets the page fragment be created
        // before the test looks it up.
        activity.binding.pager.setCurrentItem(position, false)
        idle()
        return activity
    }

    @Test
    fun premiumSkipsThePaywalls() {
        EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
        val activity = startAt(5)
        // Posted straight to the bus instead of clicking, with Premium already true, so step 5
        // leads to the main screen without any paywall page.
        EventBusHolder.post(OnBoardingStepEvent(5))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTrialPlanShowsWhatItCostsAfterTheTrial() {
        val activity = startAt(6)
        val fragment = activity.supportFragmentManager.findFragmentByTag("f6") as OnBoardingProFirstFragment
        val plans = activity.vm.subscriptionItems
        val priceLine = fragment.requireView().findViewById<TextView>(R.id.tvOnBoardingProFirstWeeklyPrice)
        // Simulates tapping plan 0, the trial: its line shows the price after the free days;
        // picking plan 1 hides the line.
        FragmentEventConsumer(fragment, 5).accept(ItemClickEvent(null, plans[0], 0))
        assertEquals(View.VISIBLE, priceLine.visibility)
        assertEquals("3 days free, then $4.99 per week. Cancel anytime.", priceLine.text.toString())
        FragmentEventConsumer(fragment, 5).accept(ItemClickEvent(null, plans[1], 1))
        assertEquals(View.GONE, priceLine.visibility)
    }

    @Test
    fun aCancelKeepsThePaywallAndAPurchaseFinishesOnboarding() {
        val activity = startAt(6)
        val fragment = activity.supportFragmentManager.findFragmentByTag("f6") as OnBoardingProFirstFragment
        val trial = activity.vm.subscriptionItems[0].item!!.pack
        // Built directly from the fragment's view model and the trial package, so each outcome can
        // be fed in without a store.
        val callback = PurchaseEntitlementsCallback(fragment.viewModel, trial)
        // A user cancel shows no dialog and leaves the pager on page 6.
        callback.onError(QonversionError("Canceled", "USER_CANCELED"))
        idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(6, activity.binding.pager.currentItem)

        // The test's own grant: the store reports an active enhance_pro for the trial.
        callback.onSuccess(mapOf("enhance_pro" to QEntitlement("enhance_pro", true)))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Success stores Premium as true and clears TutorialActive, besides opening the main
        // screen.
        assertEquals(true, EncryptedPreferences.get(PreferencesKeys.Premium.key, false))
        assertEquals(false, EncryptedPreferences.get(PreferencesKeys.TutorialActive.key, true))
    }

    @Test
    fun theFinalOfferShowsTheUnpaidResultAndStays() {
        val activity = startAt(7)
        page(activity, 7).findViewById<View>(R.id.btOnBoardingProSecondContinue).performClick()
        idle()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.startsWith(activity.getString(R.string.text_broken_intent)))
        // The unpaid result message both starts with text_broken_intent and ends with
        // alert_security, and the pager stays on the final offer.
        assertTrue(message, message.endsWith(activity.getString(R.string.alert_security)))
        assertEquals(7, activity.binding.pager.currentItem)
    }
}
