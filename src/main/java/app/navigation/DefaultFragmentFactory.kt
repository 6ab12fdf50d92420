package app.navigation

import androidx.fragment.app.Fragment

object DefaultFragmentFactory {
    /** An empty page. */
    fun create(): Fragment = Fragment()
}
