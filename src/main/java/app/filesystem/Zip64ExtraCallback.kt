/*
 * Applies the zip64 extra field (header 0x0001) by replacing 32-bit sizes and offset that hold
 * 0xffffffff with 64-bit values read from the field. Results go into shared reference cells, and a
 * shared flag makes a second zip64 field an error.
 */
package app.filesystem

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

internal class Zip64ExtraCallback(
    private val sawZip64: Ref.BooleanRef,
    private val extraLength: Long,
    private val uncompressedSize: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef,
) : Function2<Int, Long, Unit> {

    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId == 0x0001) {
            if (sawZip64.element) {
                throw IOException("bad zip: zip64 extra repeated")
            }
            sawZip64.element = true

            // extraLength comes from the caller; the field must be at least that long before any
            // value is read.
            if (dataSize < extraLength) {
                throw IOException("bad zip: zip64 extra too short")
            }

            // Update the fields that need substitution.

            uncompressedSize.element = if (uncompressedSize.element == 0xffffffffL) {
                source.readLongLe()
            } else {
                uncompressedSize.element
            }

            compressedSize.element = if (compressedSize.element == 0xffffffffL) {
                source.readLongLe()
            } else {
                compressedSize.element
            }

            localHeaderOffset.element = if (localHeaderOffset.element == 0xffffffffL) {
                source.readLongLe()
            } else {
                localHeaderOffset.element
            }
        }
    }
}
