// Declaration-only stand-in for Tink's HmacKey proto (protos.MacKeyProto) so merged code compiles.
package protos

/**
 * All members throw here, while Tink's HmacKey proto parses and returns real key fields.
 */
abstract class MacKeyProto {
    abstract fun getVersion(): Int

    abstract fun getKeyValue(): KeyValue

    abstract fun getParams(): Params

    interface KeyValue {
        fun size(): Int

        fun y(): ByteArray
    }

    interface Params {
        fun getTagSize(): Int

        fun getHash(): Any?
    }

    companion object {
        @JvmStatic
        fun parseFrom(value: Any?, registry: Any?): MacKeyProto = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
