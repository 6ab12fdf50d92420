/*
 * A function that takes nothing and does nothing, for callers that need a () -> Unit value.
 */
package app.iap

object UnitResultFunction : () -> Unit {
    override fun invoke() {
    }
}
