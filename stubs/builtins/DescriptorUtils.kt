// Declaration-only stand-in for kotlin-reflect's array type lookup input (builtins.DescriptorUtils) so merged code compiles.
package builtins

interface DescriptorUtils {
    fun elementType(): Any?
}
