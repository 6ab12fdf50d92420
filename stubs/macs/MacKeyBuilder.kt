// Declaration-only stand-in for Tink's HmacKey.Builder (macs.MacKeyBuilder) so merged code compiles.
package macs

import holders.ValueHolder
import com.google.crypto.tink.Key
import macparams.MacParameters

class MacKeyBuilder(marker: BuilderMarker?) {
    @JvmField var parameters: MacParameters? = null
    @JvmField var keyBytes: ValueHolder? = null
    @JvmField var idRequirement: Int? = null

    fun build(): Key = throw UnsupportedOperationException("declaration-only stand-in")
}
