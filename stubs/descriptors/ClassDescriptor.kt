// Declaration-only stand-in for a merged library internal (kotlin-reflect's ClassDescriptor) named by DataAccessHolder and typecontext; no app job reaches it.
package descriptors

import types.KotlinType

interface ClassDescriptor {
    fun getDefaultType(): KotlinType
}
