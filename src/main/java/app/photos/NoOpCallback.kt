/*
 * A callback taking no arguments that does nothing when invoked.
 */
package app.photos

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
