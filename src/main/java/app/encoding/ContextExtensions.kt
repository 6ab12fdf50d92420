package app.encoding

import android.content.Context

/** The size in pixels of this many dp on this context's screen. */
fun Context.dpToPx(dp: Float): Float = ViewUtils.dpToPx(this, dp)
