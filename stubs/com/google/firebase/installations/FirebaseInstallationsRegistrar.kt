// Declaration-only stand-in for Firebase Installations' registrar (its R8-renamed factory a) so merged code compiles.
package com.google.firebase.installations

import app.core.DependencyContainer

object FirebaseInstallationsRegistrar {
    @JvmStatic
    fun a(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
