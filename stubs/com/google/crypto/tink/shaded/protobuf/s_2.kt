// Declaration-only stand-in for Tink's shaded protobuf ExtensionRegistryLite (R8-renamed s_2, a = getEmptyRegistry) so merged code compiles.
package com.google.crypto.tink.shaded.protobuf

class s_2 {
    companion object {
        @JvmStatic
        fun a(): s_2 = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
