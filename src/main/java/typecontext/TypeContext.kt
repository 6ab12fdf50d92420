/*
 * Describes a type together with the declaration it came from. The static type of the descriptor
 * argument picks the constructor, and that constructor sets `kind`. `toString` uses `kind` to
 * choose between two formats.
 */
package typecontext

import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import names.SourceElement
import types.KotlinType

class TypeContext : TypeContextBase, ImplicitContext {

    /**
     * 0 when built from a ClassDescriptor, and 1 when built from any other DeclarationDescriptor.
     */
    val kind: Int
    /**
     * Typed as Any because it holds whichever descriptor the chosen constructor received.
     */
    val descriptor: Any
    val source: SourceElement?

    constructor(descriptor: DeclarationDescriptor, type: KotlinType, source: SourceElement?) : super(
        type
    ) {
        kind = 1
        this.descriptor = descriptor
        this.source = source
    }

    constructor(descriptor: ClassDescriptor, type: KotlinType, source: SourceElement?) : super(
        type
    ) {
        kind = 0
        this.descriptor = descriptor
        this.source = source
    }

    override fun toString(): String {
        return when (kind) {
            // Only class contexts include the type in their text. Other declarations show only the
            // descriptor.
            0 -> {
                "$type: Ctx { ${this.descriptor} }"
            }

            else -> {
                "Cxt { ${this.descriptor} }"
            }
        }
    }
}
