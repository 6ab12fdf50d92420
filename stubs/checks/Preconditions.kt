// Declaration-only stand-in for a merged library internal (a precondition helper) named by CallableDispatcher kind 9; no app job reaches it.
package checks

object Preconditions {
    @JvmStatic
    fun checkNotEmpty(value: String?): String? = value
}
