/*
 * Parses the zip extended timestamp extra field, writing any modification, access and creation
 * times it carries into shared reference cells as milliseconds.
 */
package app.filesystem

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

/**
 * Each cell is written only when its flag bit is set, so otherwise it keeps whatever value it held
 * before the call.
 */
internal class ExtendedTimestampCallback(
    private val source: BufferedSource,
    private val modifiedTime: Ref.ObjectRef<Long?>,
    private val accessTime: Ref.ObjectRef<Long?>,
    private val createTime: Ref.ObjectRef<Long?>,
) : Function2<Int, Long, Unit> {

    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId == 0x5455) {
            // The field must hold at least its flag byte before anything is read.
            if (dataSize < 1L) {
                throw IOException("bad zip: extended timestamp extra too short")
            }

            // Flag bits 0, 1 and 2 tell whether a modification, access and creation time follow.
            val flags = source.readByte().toInt() and 0xff
            val hasModified = flags and 0b0000_0001 == 0b0000_0001
            val hasAccess = flags and 0b0000_0010 == 0b0000_0010
            val hasCreate = flags and 0b0000_0100 == 0b0000_0100

            // One flag byte plus four bytes per present time; flags 0x05 give 1 + 4 + 4 = 9.
            var requiredLength = 1L
            if (hasModified) requiredLength += 4L
            if (hasAccess) requiredLength += 4L
            if (hasCreate) requiredLength += 4L

            if (dataSize < requiredLength) {
                throw IOException("bad zip: extended timestamp extra too short")
            }

            if (hasModified) {
                // The stored little-endian value counts seconds; multiplying by 1000L widens to
                // Long milliseconds, so 1000 becomes 1000000.
                modifiedTime.element = source.readIntLe() * 1000L
            }

            if (hasAccess) {
                accessTime.element = source.readIntLe() * 1000L
            }

            if (hasCreate) {
                createTime.element = source.readIntLe() * 1000L
            }
        }
    }
}
