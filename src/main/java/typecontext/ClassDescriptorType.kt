/*
 * Wraps a class descriptor as a TypeHolder whose type is the class's default type. Equality and
 * hashing delegate to the descriptor, so two wrappers of one descriptor are interchangeable as
 * keys.
 */
package typecontext

import descriptors.ClassDescriptor
import impl.ClassDescriptorBase
import types.KotlinType

class ClassDescriptorType(classDescriptor: ClassDescriptorBase) : TypeHolder {
    val classDescriptor: ClassDescriptor = classDescriptor

    override fun equals(other: Any?): Boolean {
        val other = other as? ClassDescriptorType
        // A non-ClassDescriptorType argument becomes null, so the comparison is with null and
        // returns false.
        return classDescriptor == other?.classDescriptor
    }

    override val type: KotlinType
        get() = classDescriptor.getDefaultType()

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${classDescriptor.getDefaultType()}}"
    }
}
