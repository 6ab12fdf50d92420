// Declaration-only stand-in for Material TextInputLayout's dropdown end icon delegate (textfield.DropdownToggle) so merged code compiles.
package textfield

interface DropdownToggle {
    fun toggleDropdown()
}
