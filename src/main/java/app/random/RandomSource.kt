/*
 * Derives uniform ints and longs from a single abstract bit source, nextBits. Bounded values use
 * rejection sampling so that the values in a partial top block are redrawn rather than skewing the
 * result. The companion forwards every method to a platform default instance and serializes as a
 * marker object that resolves back to the companion.
 */
package app.random

import com.google.android.gms.internal.mlkit_vision_face_bundled.P_2
import java.io.Serializable
import runtime.PlatformSupport

public abstract class RandomSource {
    public abstract fun nextBits(bitCount: Int): Int
    public open fun nextInt(): Int = nextBits(32)
    public open fun nextNonNegativeInt(): Int = nextIntBelowMax()

    // Rejection sampling for a uniform value in [0, 2147418112).
    public open fun nextIntBelowMax(): Int {
        while(true) {
            // ushr 1 clears the sign bit, leaving a value in [0, 2^31).
            val bits = nextInt() ushr 1
            val result = bits % 2147418112
            // bits - result is the start of the block holding bits. Adding range - 1 overflows to
            // a negative value only when that block runs past Int.MAX_VALUE, so such draws are
            // retried.
            if (bits - result + 2147418111 >= 0) {
                return result
            }
        }
    }

    public open fun nextLong(): Long = (nextInt().toLong() shl(32)) + nextInt()

    public open fun nextLongInRange(
        from: Long,
        until: Long
    ): Long {
        if (until <= from) {
            throw IllegalArgumentException(
                P_2.a(
                    from,
                    until
                ).toString()
            )
        }

        val difference = until - from
        when {
            // A difference of zero or less means until - from overflowed. For example, from =
            // Long.MIN_VALUE and until = 1 gives a negative difference, so whole longs are drawn
            // until one falls in range.
            difference <= 0 -> {
                while(true) {
                    val next = nextLong()
                    if (from <= next && next < until) {
                        return next
                    }
                }
            }

            ((-difference) and difference) == difference -> {
                // This branch handles spans that are a power of two, since x and -x keep only the
                // lowest set bit. For difference = 8: lowerBits = 8 and 31 - 28 = 3, so
                // nextBits(3) yields 0..7.
                val lowerBits = difference.toInt()
                val upperBits = (difference ushr 32).toInt()
                return from + when {
                    lowerBits != 0 -> nextBits(31 - lowerBits.countLeadingZeroBits()).toLong() and 0xffffffffL
                    // A difference of 2^32 is covered by one int read as unsigned, giving
                    // 0..2^32-1.
                    upperBits == 1 -> nextInt().toLong() and 0xffffffffL
                    else -> (nextBits(31 - upperBits.countLeadingZeroBits()).toLong() shl 32) + (nextInt().toLong() and 0xffffffffL)
                }
            }

            else -> {
                // Any other span reduces a draw in [0, 2^63) modulo difference and rejects the
                // partial top block, as nextIntBelowMax does.
                while(true) {
                    val bits = nextLong() ushr 1
                    val result = bits % difference
                    if (difference - 1 + (bits - result) >= 0) {
                        return (from + result)
                    }
                }
            }
        }
    }

    public companion object Companion : RandomSource(), Serializable {
        private val Default: RandomSource = PlatformSupport.current.defaultRandom()

        private fun writeReplace(): Any = SerializedDefaultRandom

        public override fun nextBits(bitCount: Int): Int = Default.nextBits(bitCount)
        public override fun nextInt(): Int = Default.nextInt()
        public override fun nextNonNegativeInt(): Int = Default.nextNonNegativeInt()
        public override fun nextIntBelowMax(): Int = Default.nextIntBelowMax()
        public override fun nextLong(): Long = Default.nextLong()
        public override fun nextLongInRange(
            from: Long,
            until: Long
        ): Long = Default.nextLongInRange(
            from,
            until
        )

        object SerializedDefaultRandom : Serializable {
            private const val serialVersionUID: Long = 0L
            // Each deserialized copy resolves to the single companion instance.
            private fun readResolve(): Any = RandomSource.Companion
        }
    }
}
