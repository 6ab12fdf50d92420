package app.ui.base

/** A screen that decides what the back button does while it is shown; MainActivity hands it each press. */
interface BackPressHandler {
    fun handleBackPress()
}
