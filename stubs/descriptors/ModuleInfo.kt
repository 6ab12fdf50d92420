// Declaration-only stand-in for kotlin-reflect's ModuleDescriptor (descriptors.ModuleInfo) so merged code compiles.
package descriptors

interface ModuleInfo {
    fun builtIns(): BuiltIns

    interface BuiltIns {
        fun getArrayType(elementType: Any?): Any?
    }
}
