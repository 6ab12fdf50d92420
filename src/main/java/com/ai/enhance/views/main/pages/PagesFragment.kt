/*
 * Hosts a paged main screen made of a ViewPager2 fed by PagesPagerAdapter and a TabLayout kept in
 * step with it through TabLayoutMediator. Event-bus streams and the rewarded-ad flow are each
 * handed to a consumer object that holds this fragment, and each subscription is added to
 * disposables. Swiping is switched off, so pages change only when code or a tab selects them.
 */
package com.ai.enhance.views.main.pages

import app.navigation.actions.PagesBindingFactory
import app.navigation.actions.PagesEventConsumer
import app.navigation.actions.PagesNavigationConsumer
import app.navigation.actions.PagesPagerAdapter
import app.navigation.actions.PagesViewModel
import app.ads.RewardedAds
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentPagesBinding
import app.ui.tabs.TabConfigurator
import com.ai.enhance.R
import events.EventBusHolder
import app.events.CompletionEvent
import app.events.SettingsRequestEvent
import app.events.SubscriptionRequestEvent
import app.events.PageChangedEvent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.kotlin.addTo

class PagesFragment : BaseBindingFragment<PagesViewModel, FragmentPagesBinding>(
    PagesViewModel::class.java, PagesBindingFactory
) {

    val tabIcons = arrayOf(R.drawable.ic_tab_home, R.drawable.ic_tab_history)
    override fun initViews() {
    }

    /**
     * Each PagesEventConsumer gets this fragment and a separate index, 0 to 3, for the three bus
     * events and the ad flow; page-change events go to their own consumer type.
     */
    override fun initObservers() {
        EventBusHolder.observe(SubscriptionRequestEvent::class.java)
            .subscribe(PagesEventConsumer(this, 0)).addTo(disposables)

        // This reads the shared events stream and filters it with ofType, where the other bus
        // subscriptions use observe.
        EventBusHolder.events.ofType(CompletionEvent::class.java)
            .subscribe(PagesEventConsumer(this, 1)).addTo(disposables)

        EventBusHolder.observe(SettingsRequestEvent::class.java)
            .subscribe(PagesEventConsumer(this, 2)).addTo(disposables)

        RewardedAds.adAfterCreateFlow.subscribe(PagesEventConsumer(this, 3)).addTo(disposables)

        EventBusHolder.observe(PageChangedEvent::class.java)
            .subscribe(PagesNavigationConsumer(this)).addTo(disposables)

    }

    override fun initListeners() {
        val mainAdapter = PagesPagerAdapter(activity as AppCompatActivity)
        // With a limit of 1, one page on each side of the current page is kept created.
        binding.viewPager.offscreenPageLimit = 1
        // With swiping off, pages change only through setCurrentItem, for example from a tab click
        // the mediator passes on.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = mainAdapter

        // attach needs the pager's adapter in place, so this must stay after the adapter is set
        // above.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            TabConfigurator(this, 6)
        ).attach()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
