// Declaration-only stand-in for Firestore's status-to-exception mapping (support.ErrorMapper) so merged code compiles.
package support

object ErrorMapper {
    @JvmField
    val random: Any? = null

    @JvmStatic
    fun toException(status: Any?): Exception? = throw UnsupportedOperationException("declaration-only stand-in")
}
