package app.navigation.actions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pipeline.HistoryFragment
import com.ai.enhance.views.main.pages.home.HomeFragment

/** The main tabs' pages: 0 home (the feature list), 1 history. */
class PagesPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment = when (position) {
        HOME -> HomeFragment()
        else -> HistoryFragment()
    }

    companion object {
        const val HOME = 0
        const val HISTORY = 1
        const val PAGE_COUNT = 2
    }
}
