/*
 * Decides recursively whether a callable member qualifies: its name must be in one set, then it
 * passes directly or through any overridden declaration that passes.
 */
package app.encoding

object BuiltinSignatureCheck {
    @JvmStatic
    fun hasSpecialSignature(callableMemberDescriptor: Nb.d_2): Boolean {
        if (!Vb.i_2.d.contains(callableMemberDescriptor.getName())) {
            return false
        }

        if (!Vb.i_2.c.contains(sc.d_2.c(callableMemberDescriptor)) || !callableMemberDescriptor.P().isEmpty()) {
            // Otherwise it qualifies only through one of the declarations it overrides
            return Kb.l_2.z(callableMemberDescriptor) && callableMemberDescriptor.h()
                    .any { hasSpecialSignature(it) }
        }
        // Reached only when the computed key is listed and P() is empty.
        return true
    }
}
