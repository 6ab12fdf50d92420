// Declaration-only stand-in for a Lottie internal (Keyframe) so merged code compiles.
package frames

class Keyframe {
    fun isFixed(): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
}
