// Declaration-only stand-in for a kotlin coroutines internal (ContinuationImpl) so merged code compiles.
package continuations

import coroutines.Continuation2

abstract class ContinuationBase(completion: Continuation2<*>?) {
    abstract fun invokeSuspend(result: Any?): Any?
}
