package app.util

object ListUtils {
    /**
     * Checks gradient stops: each within 0..1 and none below the one before it. Throws
     * IllegalArgumentException otherwise.
     */
    fun validate(stops: List<Float>) {
        stops.forEachIndexed { index, stop ->
            require(stop in 0f..1f) { "stop $index out of 0..1: $stop" }
            require(index == 0 || stop >= stops[index - 1]) { "stop $index below the one before it: $stop" }
        }
    }
}
