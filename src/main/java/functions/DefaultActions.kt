package functions

import handlers.ErrorHandlers
import io.reactivex.rxjava3.functions.Consumer

/** The default error consumer of the screens' subscriptions, under the names the screens use. */
object DefaultActions {
    @JvmField
    val errorHandler: Consumer<Throwable> = ErrorHandlers.onErrorMissing
    @JvmField
    val missingErrorHandler: Consumer<Throwable> = ErrorHandlers.onErrorMissing
    @JvmField
    val DEFAULT_ERROR: Consumer<Throwable> = ErrorHandlers.onErrorMissing
    @JvmField
    val fallback: Consumer<Throwable> = ErrorHandlers.onErrorMissing
    @JvmField
    val mainScheduler: Consumer<Throwable> = ErrorHandlers.onErrorMissing
    @JvmField
    val AsyncAction: Consumer<Throwable> = ErrorHandlers.onErrorMissing
}
