// Declaration-only stand-in for Glide's DefaultImageHeaderParser.Reader (app.parsers.ImageHeaderReader) so merged library code compiles.
package app.parsers

interface ImageHeaderReader {
    fun getUInt16(): Int
    fun getUInt8(): Short
    fun read(dataSize: Int, data: ByteArray): Int
    fun skip(byteCount: Long): Long
}
