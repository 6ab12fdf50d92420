package app.navigation.actions

import android.view.LayoutInflater
import app.ui.binding.FragmentPagesBinding

/** Inflates the main tabs' layout (fragment_pages) for PagesFragment. */
object PagesBindingFactory : (LayoutInflater) -> FragmentPagesBinding {
    override fun invoke(inflater: LayoutInflater): FragmentPagesBinding = FragmentPagesBinding.inflate(inflater)
}
