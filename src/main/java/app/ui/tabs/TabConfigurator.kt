package app.ui.tabs

import com.ai.enhance.views.main.pages.PagesFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * TabLayoutMediator's tab setup, merged by R8 (kind 6: the main tabs, whose tabs show only an icon
 * each, from PagesFragment.tabIcons).
 */
class TabConfigurator(private val fragment: PagesFragment, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setIcon(fragment.tabIcons[position])
    }
}
