// Declaration-only stand-in for Firestore's Assert.hardAssert (app.util.Checks) so merged code compiles.
package app.util

object Checks {
    @JvmStatic
    fun checkState(condition: Boolean, message: String): Unit = throw UnsupportedOperationException("declaration-only stand-in")
}
