// Declaration-only stand-in for a merged library supplier interface (app.services.InstanceProvider, get()) so merged library code compiles.
package app.services

interface InstanceProvider {
    fun get(): Any
}
