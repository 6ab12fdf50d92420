/*
 * Gives the current wall-clock time in milliseconds as a function object.
 */
package app.session

object CurrentTimeMillis : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
