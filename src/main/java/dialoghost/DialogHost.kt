package dialoghost

/**
 * Something that shows a dialog; functions.CallbackFunction's kind 14 cancels it from a click.
 * Nothing in the app creates one.
 */
interface DialogHost {
    val dialog: Any?
}
