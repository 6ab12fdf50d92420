package extensions

import android.content.Context

/** This many dp in whole pixels on this context's screen (rounded to nearest). */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
