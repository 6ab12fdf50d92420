// Declaration-only stand-in for a library receiver of indexed values (receivers.IndexedReceiver) so merged code compiles.
package receivers

interface IndexedReceiver {
    fun receive(index: Int, value: Any?)
}
