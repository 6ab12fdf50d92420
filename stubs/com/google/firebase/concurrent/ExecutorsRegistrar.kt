// Declaration-only stand-in for Firebase's ExecutorsRegistrar (its R8-renamed lazy executors a, b, c) so merged code compiles.
package com.google.firebase.concurrent

import java.util.concurrent.ScheduledExecutorService
import java.util.function.Supplier

object ExecutorsRegistrar {
    @JvmField
    val a: Supplier<ScheduledExecutorService> = Supplier { throw UnsupportedOperationException("declaration-only stand-in") }

    @JvmField
    val b: Supplier<ScheduledExecutorService> = Supplier { throw UnsupportedOperationException("declaration-only stand-in") }

    @JvmField
    val c: Supplier<ScheduledExecutorService> = Supplier { throw UnsupportedOperationException("declaration-only stand-in") }
}
