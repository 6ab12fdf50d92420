// Declaration-only stand-in for a merged library internal (the ads SDK's click signals) named by CallableDispatcher kind 6; no app job reaches it.
package clicksignals

interface ClickSignalProvider {
    fun getClickSignals(context: String): Any?
}
