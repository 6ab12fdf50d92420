// Declaration-only stand-in for Firebase ABT's AbtRegistrar (its R8-renamed factory a) so merged code compiles.
package com.google.firebase.abt.component

import app.core.DependencyContainer

object AbtRegistrar {
    @JvmStatic
    fun a(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
