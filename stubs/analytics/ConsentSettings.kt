// Declaration-only stand-in for a merged library internal (analytics consent settings) named by CallableDispatcher kind 9; no app job reaches it.
package analytics

class ConsentSettings {
    fun isGranted(type: ConsentType): Boolean = false

    companion object {
        @JvmStatic
        fun parse(source: Int, setting: String?): ConsentSettings = ConsentSettings()
    }
}
