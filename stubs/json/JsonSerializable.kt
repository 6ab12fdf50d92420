// Declaration-only stand-in for a merged library internal (a JSON-writable request) named by DataAccessHolder.writeJson; no app job reaches it.
package json

import android.util.JsonWriter
import java.io.IOException

interface JsonSerializable {
    @Throws(IOException::class)
    fun writeJson(writer: JsonWriter)
}
