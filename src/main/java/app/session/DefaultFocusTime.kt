package app.session

/**
 * Always gives 0; SessionModel passes it as the focusTime default.
 */
object DefaultFocusTime : () -> Long {
    override fun invoke(): Long {
        return 0L
    }
}
