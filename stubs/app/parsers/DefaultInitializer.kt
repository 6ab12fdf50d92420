// Declaration-only stand-in for Glide's DefaultImageHeaderParser.Reader (merged name app.parsers.DefaultInitializer) so merged library code compiles.
package app.parsers

interface DefaultInitializer {
    fun getUInt16(): Int
    fun getUInt8(): Short
    fun read(dataSize: Int, data: ByteArray): Int
    fun skip(byteCount: Long): Long
}
