// Declaration-only stand-in for ViewPager2's page-aware accessibility provider as R8 renamed it (viewPager.r = user input enabled, viewPager.c = set current item) so merged library code compiles.
package app.pager

interface PagerAccessibility {
    val viewPager: Pager

    interface Pager {
        val r: Boolean

        fun c(item: Int, smoothScroll: Boolean)
    }
}
