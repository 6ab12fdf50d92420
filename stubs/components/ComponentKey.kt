// Declaration-only stand-in for Firebase components' Qualified.unqualified (components.ComponentKey) so merged code compiles.
package components

class ComponentKey<T> private constructor() {
    companion object {
        @JvmStatic
        fun <T> of(type: Class<T>): ComponentKey<T> = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
