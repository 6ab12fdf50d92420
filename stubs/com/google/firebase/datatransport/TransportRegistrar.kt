// Declaration-only stand-in for Firebase datatransport's TransportRegistrar (its R8-renamed factory a) so merged code compiles.
package com.google.firebase.datatransport

import app.core.DependencyContainer

object TransportRegistrar {
    @JvmStatic
    fun a(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
