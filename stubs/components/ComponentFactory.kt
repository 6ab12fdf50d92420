// Declaration-only stand-in for Firebase components' ComponentFactory (components.ComponentFactory; ServiceInitializer and ExecutorComponentFactory each override one of its two spellings) so merged code compiles.
package components

import app.core.ComponentContainer
import app.core.DependencyContainer

interface ComponentFactory {
    fun create(componentContainer: ComponentContainer): Any? =
        throw UnsupportedOperationException("declaration-only stand-in")

    fun createComponent(container: DependencyContainer): Any? =
        throw UnsupportedOperationException("declaration-only stand-in")
}
