/*
 * divideRounded corrects Java's toward-zero quotient by at most one in the quotient's sign, while
 * log2Rounded reads every answer off leading-zero counts.
 */
package app.encoding;

import app.core.CoreUtil;
import java.math.RoundingMode;

/**
 * Integer division and base-2 logarithm with an explicit rounding mode.
 */
public abstract class RoundingMath {
  public static int divideRounded(int x, int divisor, RoundingMode mode) {
    // A null mode throws NullPointerException here, before any division.
    mode.getClass();
    if (divisor == 0) throw new ArithmeticException("/ by zero");
    final int div = x / divisor;
    final int rem = x - divisor * div;
    if (rem == 0) return div;
    // Shift counts are masked to 31, so this is -1 when the signs differ and 1 otherwise; x=-7,
    // divisor=2 gives div=-3, rem=-1, signum=-1.
    final int signum = 1 | ((x ^ divisor) >> -1);
    switch (mode) {
      case UNNECESSARY:
        if (rem != 0) throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        return div;
      case DOWN:
        return div;
      case HALF_DOWN, HALF_UP, HALF_EVEN:
        final int absRem = Math.abs(rem);
        // This has the sign of 2*absRem - |divisor|; x=7, divisor=2 gives 0, a tie, so HALF_EVEN
        // returns 4 and HALF_DOWN returns 3.
        final int cmpRemToHalfDivisor = absRem - (Math.abs(divisor) - absRem);
        if (cmpRemToHalfDivisor == 0) {
          if (mode == RoundingMode.HALF_UP
              || (mode == RoundingMode.HALF_EVEN && ((div & 1) != 0))) {
            return div + signum;
          }
          return div;
        }
        return cmpRemToHalfDivisor > 0 ? div + signum : div;
      case UP:
        return div + signum;
      case CEILING:
        // Truncation already rounds negative quotients up, so only a positive quotient gains one;
        // x=-7, divisor=2 stays at -3.
        return div + Math.max(signum, 0);
      case FLOOR:
        return div + Math.min(signum, 0);
      default:
        throw new AssertionError();
    }
  }

  public static int log2Rounded(int x, RoundingMode mode) {
    if (x <= 0) throw new IllegalArgumentException(CoreUtil.concat("x (", x, ") must be > 0"));
    switch (mode) {
      case UNNECESSARY:
        if ((x > 0) & (((x - 1) & x) == 0) == false) {
          throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
        // fall through
      case DOWN, FLOOR:
        // x=10 has 28 leading zeros, giving 3.
        return 31 - Integer.numberOfLeadingZeros(x);
      case UP, CEILING:
        // Using x-1 keeps exact powers exact: x=8 gives 3, x=10 gives 4, and x=1 gives 0.
        return 32 - Integer.numberOfLeadingZeros(x - 1);
      case HALF_DOWN, HALF_UP, HALF_EVEN:
        int leadingZeros = Integer.numberOfLeadingZeros(x);
        // 0xB504F333 is floor(sqrt(2) * 2^31); shifted, it is the halfway point of x's power-of-two range,
        // and the sign bit of the difference adds one when x lies above it.
        int halfwayPoint = 0xB504F333 >>> leadingZeros;
        return (31 - leadingZeros) + ((halfwayPoint - x) >>> 31);
      default:
        throw new AssertionError();
    }
  }
}
