// Declaration-only stand-in for Firebase components' ComponentRegistrarProcessor (components.RegistrarProcessor) so merged code compiles.
package components

import com.google.firebase.components.ComponentRegistrar

interface RegistrarProcessor {
    fun getComponentList(registrar: ComponentRegistrar): List<*>
}
