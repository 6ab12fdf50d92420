package app.draw

import android.content.Context

/** Where the mask saver gets the context whose cache folder the mask goes to. */
interface MaskSource {
    val context: Context?
}
