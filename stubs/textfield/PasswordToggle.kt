// Declaration-only stand-in for Material TextInputLayout's password-toggle end icon delegate (textfield.PasswordToggle) so merged code compiles.
package textfield

import android.widget.EditText

interface PasswordToggle {
    val textView: EditText

    fun refreshIconState()
}
