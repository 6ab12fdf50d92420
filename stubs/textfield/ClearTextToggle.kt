// Declaration-only stand-in for Material TextInputLayout's clear-text end icon delegate (textfield.ClearTextToggle) so merged code compiles.
package textfield

import android.widget.EditText

interface ClearTextToggle {
    val editText: EditText?

    fun refreshIconState()
}
