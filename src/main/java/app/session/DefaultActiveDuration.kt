package app.session

/**
 * Always gives 0; SessionModel passes it as the activeDuration default.
 */
object DefaultActiveDuration : () -> Long {
    override fun invoke(): Long {
        return 0L
    }
}
