package app.home

import io.reactivex.rxjava3.functions.Consumer

class UnitConsumer(val type: Int): Consumer<Unit> {

    // Both variants receive the value and ignore it
    override fun accept(value: Unit) {
    }

    /**
     * Both shared instances ignore their value; only the type differs.
     */
    companion object {
        val secondUnit = UnitConsumer(1)
        val noopUnit = UnitConsumer(0)
    }
}
