/*
 * A no-argument function that does nothing, usable wherever an empty () -> Unit is expected.
 */
package app.creating.listeners

object UnitSupplier : Function0<Unit> {

    override fun invoke() {
    }
}
