package app.activityresult

import app.random.RandomSource

/**
 * Generates a random request code offset by 65536.
 */
object RequestCodeProvider : Function0<Int> {

  override fun invoke(): Int {
    // With a non-negative draw the code is always at least 65536.
    return RandomSource.nextNonNegativeInt() + 65536
  }

}
