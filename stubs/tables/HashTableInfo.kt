// Declaration-only stand-in for a Jackson core internal (ByteQuadsCanonicalizer.TableInfo) so merged code compiles.
package tables

class HashTableInfo {
    @JvmField var capacity: Int = 0
    @JvmField var count: Int = 0
    @JvmField var shift: Int = 0
    @JvmField var hashArea: IntArray? = null
    @JvmField var names: Array<String?>? = null
    @JvmField var secondaryEnd: Int = 0
    @JvmField var tailStart: Int = 0
}
