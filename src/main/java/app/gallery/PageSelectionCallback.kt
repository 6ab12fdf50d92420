package app.gallery

import androidx.viewpager2.widget.ViewPager2
import com.ai.enhance.views.main.pages.gallery.GalleryFragment

/** Page-change callbacks by kind; kind 2: the gallery's pager moves its segment selector along. */
class PageSelectionCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> (target as GalleryFragment).binding.positionSelector.setPosition(position, true)
        }
    }
}
