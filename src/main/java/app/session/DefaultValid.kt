package app.session

/**
 * Always gives true; SessionModel passes it as the isValid default.
 */
object DefaultValid : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
