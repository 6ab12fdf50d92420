/*
 * A zero-argument function that does nothing, used as a no-op alert action.
 */
package app.settings

class UnitSupplier : () -> Unit {

    override fun invoke() {
    }

}
