// Stand-in for Firebase Remote Config's ConfigContainer, obfuscated here as settings.ConfigContainer:
// the key/value pairs of one fetch and the time of that fetch. content is the JSON form that is
// stored in a settings.ConfigFile (TaskCallable's last branch writes content.toString()).
package settings

import org.json.JSONException
import org.json.JSONObject

class ConfigContainer(val configs: Map<String, String>, val fetchTime: Long) {

    val content: JSONObject
        get() = JSONObject()
            .put(CONFIGS, JSONObject(configs as Map<*, *>))
            .put(FETCH_TIME, fetchTime)

    companion object {
        private const val CONFIGS = "configs"
        private const val FETCH_TIME = "fetch_time"

        /** Reads the JSON written from content; null when the text is not such JSON. */
        @JvmStatic
        fun parse(text: String): ConfigContainer? = try {
            val json = JSONObject(text)
            val values = json.getJSONObject(CONFIGS)
            val configs = LinkedHashMap<String, String>()
            for (key in values.keys()) {
                configs[key] = values.getString(key)
            }
            ConfigContainer(configs, json.getLong(FETCH_TIME))
        } catch (e: JSONException) {
            null
        }
    }
}
