// Declaration-only stand-in for kotlin-reflect's CallableMemberDescriptor (descriptors.CallableMemberDescriptor) so merged code compiles.
package descriptors

interface CallableMemberDescriptor {
    fun valueParameters(): List<Any?>
}
