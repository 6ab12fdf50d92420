package app.navigation.actions

import app.events.PageChangedEvent
import com.ai.enhance.views.main.pages.PagesFragment
import io.reactivex.rxjava3.functions.Consumer

/** Shows the tab that a PageChangedEvent names (e.g. history's "start using" goes to home). */
class PagesNavigationConsumer(private val fragment: PagesFragment) : Consumer<PageChangedEvent> {
    override fun accept(event: PageChangedEvent) {
        fragment.binding.viewPager.currentItem = event.position
    }
}
