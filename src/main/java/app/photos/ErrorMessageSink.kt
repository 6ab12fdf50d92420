/*
 * Accepts a message string and discards it without any effect.
 */
package app.photos

object ErrorMessageSink : (String) -> Unit {
    override fun invoke(message: String) {
    }
}
