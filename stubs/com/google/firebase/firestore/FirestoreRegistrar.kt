// Declaration-only stand-in for Firestore's FirestoreRegistrar (its R8-renamed factory a) so merged code compiles.
package com.google.firebase.firestore

import app.core.DependencyContainer

object FirestoreRegistrar {
    @JvmStatic
    fun a(container: DependencyContainer): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
