// Declaration-only stand-in for kotlin-reflect's FunctionDescriptorImpl (impl.FunctionImpl) so merged code compiles.
package impl

interface FunctionImpl
