// Declaration-only stand-in for a merged library internal (JSON writing helpers) named by DataAccessHolder.writeJson; no app job reaches it.
package json

import android.util.JsonWriter

class JsonHelpers {
    companion object {
        @JvmStatic
        val shared: JsonHelpers = JsonHelpers()

        @JvmStatic
        fun writeHeaders(writer: JsonWriter, headers: Map<String, String>?) {
        }
    }
}
