// Declaration-only stand-in for a Material tinted item (app.core.ColorItem) so merged code compiles.
package app.core

import android.content.res.ColorStateList

interface ColorItem {
    val tintSource: TintSource

    interface TintSource {
        val tintList: ColorStateList?
        val stateSet: IntArray
    }
}
