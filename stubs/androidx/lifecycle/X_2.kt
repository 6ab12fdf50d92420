// Declaration-only stand-in for lifecycle's SavedStateViewModelFactory (R8-renamed X_2) so merged code compiles.
package androidx.lifecycle

typealias X_2 = SavedStateViewModelFactory
