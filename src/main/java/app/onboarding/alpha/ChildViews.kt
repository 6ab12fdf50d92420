package app.onboarding.alpha

import android.view.View
import app.ui.UiHelpers

/** The child view with this id, or null (the app's view lookup helper). */
internal fun <T : View> View.findChildView(id: Int): T? = UiHelpers.findView(id, this)
