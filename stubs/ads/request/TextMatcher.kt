// Declaration-only stand-in for an androidx TextDirectionHeuristicsCompat internal (TextDirectionAlgorithm) so merged code compiles.
package ads.request

interface TextMatcher {
    fun match(text: CharSequence, start: Int): Int
}
