// Declaration-only stand-in for a kotlin.random internal (AbstractPlatformRandom) so merged code compiles.
package app.random

import java.util.Random

abstract class PlatformRandom(kind: Int) {
    abstract val random: Random
}
