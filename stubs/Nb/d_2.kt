// Declaration-only stand-in for an R8-renamed kotlin-reflect internal (Nb.d_2 = CallableMemberDescriptor) so merged code compiles.
package Nb

interface d_2 {
    fun getName(): Any?
    fun P(): List<*>
    fun h(): Collection<d_2>
}
