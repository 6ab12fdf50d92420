/*
 * Watches one NSD registration and withdraws it through NsdRegistry, under `key`, if registration
 * fails or if the system registers it under a name other than the one requested.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class ServiceRegistrationListener(
    val serviceName: String,
    val key: String
) :
    NsdManager.RegistrationListener {

    override fun onServiceRegistered(info: NsdServiceInfo) {
        // NsdManager may rename a service to resolve a name conflict, and a renamed registration
        // is withdrawn.
        if (serviceName != info.serviceName) {
            NsdRegistry.unregister(key)
        }
    }

    override fun onServiceUnregistered(info: NsdServiceInfo) {
        //pass
    }

    override fun onRegistrationFailed(info: NsdServiceInfo, error: Int) {
        NsdRegistry.unregister(key)
    }

    override fun onUnregistrationFailed(info: NsdServiceInfo, error: Int) {
        //noop
    }
}
