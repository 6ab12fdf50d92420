// Declaration-only stand-in for kotlin-reflect's ValueParameterDescriptorImpl (impl.ParameterImpl) so merged code compiles.
package impl

interface ParameterImpl {
    val index: Int
}
