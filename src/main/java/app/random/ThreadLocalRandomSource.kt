/*
 * Reads its java.util.Random from randomHolder each time random is accessed.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : PlatformRandom(0) {
    override val random: Random get() = randomHolder.get()
    val randomHolder = RandomHolder(0)
}
