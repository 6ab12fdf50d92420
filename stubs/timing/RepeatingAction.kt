// Declaration-only stand-in for a library repeating action (timing.RepeatingAction) so merged code compiles.
package timing

interface RepeatingAction {
    val action: () -> Unit
    val repeat: Boolean

    fun schedule()
}
