// Declaration-only stand-in for a Lottie internal (KeyframesWrapper) so merged code compiles.
package animation

interface KeyframeSource {
    val keyframes: List<*>
    val isValid: Boolean
}
