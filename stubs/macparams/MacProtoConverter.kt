// Declaration-only stand-in for Tink's HmacProtoSerialization enum converters (macparams.MacProtoConverter) so merged code compiles.
package macparams

object MacProtoConverter {
    @JvmStatic
    fun toHashType(hash: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")

    @JvmStatic
    fun toVariant(outputPrefixType: Any?): Any? = throw UnsupportedOperationException("declaration-only stand-in")
}
