/*
 * Checks MainActivity's home list, tabs and toolbar for a new user. Each test launches the main
 * screen through ScreenHost and idles the main looper so fragments attach and rows bind.
 * Assertions read the HomeItemAdapter's items, the NavController's current back-stack entry,
 * HomeFragment's child fragments and stored preferences.
 */
package com.ai.enhance.views.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.enhance.task.EncryptedPreferences
import app.home.HomeItemAdapter
import app.home.HomeItemViewHolder
import com.ai.enhance.R
import com.ai.enhance.models.adapterModel.HomeItem
import com.ai.enhance.testing.NewUser
import com.ai.enhance.testing.ScreenHost
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.pages.home.HomeFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen as a new user reaches it: the home list, the tabs and the toolbar. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val newUser = NewUser()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles after launch so the home fragment is attached and its list is laid out before any
     * lookup.
     */
    private fun launch(): MainActivity = ScreenHost.main().also { idle() }

    private fun homeList(activity: MainActivity): RecyclerView = activity.findViewById(R.id.recyclerView)

    /**
     * Every adapter item must be a HomeItem, or the cast fails.
     */
    private fun shownTypes(activity: MainActivity) =
        (homeList(activity).adapter as HomeItemAdapter).items.map { (it as HomeItem).type }

    @Test
    fun newUserSeesTheFeaturesAndBothTabsAndEachFeatureOpensItsGallery() {
        val activity = launch()
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // A new user sees every ProcessType, in declaration order.
        assertEquals(ProcessType.values().toList(), shownTypes(activity))
        val firstRow = homeList(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Enhance", firstRow.findViewById<android.widget.TextView>(R.id.subtitleText).text.toString())

        for ((position, type) in ProcessType.values().withIndex()) {
            val list = homeList(activity)
            // findViewHolderForAdapterPosition returns null for rows off screen, so each row is
            // scrolled into view first.
            list.scrollToPosition(position)
            idle()
            // A tap on the row's "Try it" falls through to the row.
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
            val entry = activity.navController.currentBackStackEntry!!
            assertEquals(R.id.galleryFragment, entry.destination.id)
            // The gallery receives the tapped row's type under "processType".
            assertEquals(type, entry.arguments!!.getSerializable("processType"))
            // Returns to home before the next row, so each tap starts from the same screen.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun aRecycledRowRunsOnlyTheLoopOfTheFeatureItShows() {
        val list = homeList(launch())
        val adapter = list.adapter as HomeItemAdapter
        // Finds the row position by type, so the test does not depend on where the row sits in the
        // list.
        val changeBackground = shownTypes(list.context as MainActivity).indexOf(ProcessType.CHANGE_BACKGROUND)
        list.scrollToPosition(changeBackground)
        idle()
        val holder = list.findViewHolderForAdapterPosition(changeBackground) as HomeItemViewHolder
        // Bound again more often than the feature has loop images.
        repeat((adapter.items[changeBackground] as HomeItem).loopImages!!.size + 1) {
            adapter.onBindViewHolder(holder, changeBackground)
        }
        // Rebinding the same holder to the first row switches it to another feature. The loop
        // index must then stay fixed through 2 s of looper time, so the loops from the earlier
        // binds must not keep advancing it.
        adapter.onBindViewHolder(holder, 0)
        val index = holder.loopIndex
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(index, holder.loopIndex)
    }

    @Test
    fun withOurMachinesOffTheRemoveFeaturesAreLeftOut() {
        // With this flag false, only three features remain, in this order.
        EncryptedPreferences.put(false, PreferencesKeys.OurMachineActive.key)
        assertEquals(
            listOf(ProcessType.ENHANCE, ProcessType.COLORIZE, ProcessType.CHANGE_BACKGROUND),
            shownTypes(launch())
        )
    }

    @Test
    fun toolbarOpensTheSettingsAndSubscriptionSheets() {
        // HomeFragment lives in the activity's own fragment manager; the sheets open in its child
        // manager.
        val home = launch().supportFragmentManager.fragments.first { it is HomeFragment }
        home.requireView().findViewById<View>(R.id.ivToolbarSetting).performClick()
        home.requireView().findViewById<View>(R.id.tvToolbarPro).performClick()
        idle()
        // Both sheets are found by their tags after one idle.
        assertNotNull(home.childFragmentManager.findFragmentByTag("Settings"))
        assertNotNull(home.childFragmentManager.findFragmentByTag("Subscription"))
    }

    @Test
    fun scrollHintRunsOnlyForTheFirstVisit() {
        launch()
        // Three seconds of looper time let the hint finish. The read defaults to true, so passing
        // means false was stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(false, EncryptedPreferences.get(PreferencesKeys.HomeScrollActive.key, true))
    }
}
