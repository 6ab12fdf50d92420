// Declaration-only stand-in for a state-holding view model of a library (app.util.flow.StateViewModel) so merged code compiles.
package app.util.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.StateFlow

interface StateViewModel {
    val state: StateFlow<Any?>
    val events: SendChannel<Any?>
}
