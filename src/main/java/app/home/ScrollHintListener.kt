package app.home

import androidx.recyclerview.widget.RecyclerView
import com.ai.enhance.views.main.pages.home.HomeFragment

/**
 * A scroll listener merged by R8 (kind 1: the home list's scroll hint). When the hint's scroll has
 * settled, it stops listening and scrolls the list back to the top.
 */
class ScrollHintListener(private val fragment: HomeFragment, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this)
            recyclerView.post(HomeDelayedTask(fragment, 2))
        }
    }
}
