/*
 * Holds NSD registration listeners keyed by name, so a registration can later be withdrawn by that
 * name alone. Unregistering looks up the listener, asks the system NsdManager to drop it, and then
 * removes the map entry.
 */
package nsd

import android.content.Context
import android.net.nsd.NsdManager
import app.AppContextHolder

import java.util.HashMap

object NsdRegistry {
    @JvmField
    val listeners = HashMap<String, NsdManager.RegistrationListener>()

    @JvmStatic
    fun unregister(serviceName: String) {
        val listener = listeners[serviceName]
        // An unknown name does nothing.
        if (listener != null) {
            val nsdManager = AppContextHolder.appContext().getSystemService(Context.NSD_SERVICE) as NsdManager
            try {
                // NsdManager throws IllegalArgumentException for a listener it does not hold,
                // which is ignored here.
                nsdManager.unregisterService(listener)
            } catch (e: IllegalArgumentException) {
                // ignored
            }
            // The entry is removed even when unregistering threw, so it never lingers in the map.
            listeners.remove(serviceName)
        }
    }
}
