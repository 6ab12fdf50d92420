// Declaration-only stand-in for a kotlin coroutines internal (ContinuationImpl) so merged code compiles.
package continuations

import kotlin.coroutines.Continuation

abstract class ContinuationBase(completion: Continuation<*>?) {
    abstract fun invokeSuspend(result: Any?): Any?
}
