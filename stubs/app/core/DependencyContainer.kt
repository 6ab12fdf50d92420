// Declaration-only stand-in for Firebase components' ComponentContainer (app.core.DependencyContainer) so merged code compiles.
package app.core

import components.ComponentKey

interface DependencyContainer {
    fun <T> getAll(key: ComponentKey<T>): Set<T>
}
