// Declaration-only stand-in for kotlin-reflect's VariableDescriptorImpl (impl.VariableImpl) so merged code compiles.
package impl

interface VariableImpl {
    fun getType(): Any?
}
