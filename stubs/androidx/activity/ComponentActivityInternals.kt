// Declaration-only stand-in for ComponentActivity's private addObserverForBackInvoker so merged code compiles.
package androidx.activity

fun ComponentActivity.addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher): Unit =
    throw UnsupportedOperationException("declaration-only stand-in")
