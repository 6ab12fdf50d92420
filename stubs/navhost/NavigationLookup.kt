// Declaration-only stand-in for navigation's NavHostFragment.findNavController and NavController internals (navhost.NavigationLookup) so merged code compiles.
package navhost

import androidx.fragment.app.Fragment

object NavigationLookup {
    @JvmStatic
    fun findController(fragment: Fragment): Controller = throw UnsupportedOperationException("declaration-only stand-in")

    interface Controller {
        val backStack: Collection<Any?>

        fun currentDestination(): Destination?

        fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean

        fun dispatchChanges()
    }

    interface Destination {
        val id: Int
    }
}
