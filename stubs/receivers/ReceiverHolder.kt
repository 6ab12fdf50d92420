// Declaration-only stand-in for a library holder of an indexed receiver (receivers.ReceiverHolder) so merged code compiles.
package receivers

interface ReceiverHolder {
    val receiver: IndexedReceiver
}
