package app.onboarding.pro

/**
 * A no-op callback for places that require an action but should do nothing.
 */
object UnitFunction : () -> Unit {
    override fun invoke() {}
}
