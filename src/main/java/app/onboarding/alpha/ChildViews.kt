package app.onboarding.alpha

import android.view.View

/** The child view with this id, or null (the app's view lookup helper). */
internal fun <T : View> View.findChildView(id: Int): T? = com.bumptech.glide.d_2.c(id, this)
