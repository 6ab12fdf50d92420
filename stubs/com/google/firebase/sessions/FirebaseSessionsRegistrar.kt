// Declaration-only stand-in for Firebase Sessions' registrar (its R8-renamed factories a to f) so merged code compiles.
package com.google.firebase.sessions

import app.core.DependencyContainer

/**
 * Every factory throws, unlike the real registrar's factories, which build and return Firebase
 * Sessions components.
 */
object FirebaseSessionsRegistrar {
    @JvmStatic
    fun a(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun b(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun c(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun d(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun e(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun f(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
