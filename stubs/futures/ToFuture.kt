// Declaration-only stand-in for an AdServices futures helper (asListenableFuture, futures.toFuture) so merged code compiles.
package futures

import java.util.concurrent.Future
import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.toFuture(): Future<T> = throw UnsupportedOperationException("declaration-only stand-in")
