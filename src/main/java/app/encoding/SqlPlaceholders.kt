/*
 * Appends count comma-separated question marks, for example "?,?,?" for 3; zero or a negative
 * count appends nothing.
 */
package app.encoding

object SqlPlaceholders {

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) {
                builder.append(",")
            }
        }
    }
}
