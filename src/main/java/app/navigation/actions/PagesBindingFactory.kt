package app.navigation.actions

import android.view.LayoutInflater
import app.ui.binding.ChangeBackgroundCallback

/** Inflates the main tabs' layout (fragment_pages) for PagesFragment. */
object PagesBindingFactory : (LayoutInflater) -> ChangeBackgroundCallback {
    override fun invoke(inflater: LayoutInflater): ChangeBackgroundCallback = ChangeBackgroundCallback.inflate(inflater)
}
