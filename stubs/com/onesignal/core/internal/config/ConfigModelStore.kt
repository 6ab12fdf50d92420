// Declaration-only stand-in for a OneSignal internal (ConfigModelStore) so merged code compiles.
package com.onesignal.core.internal.config

class ConfigModelStore {
    val model: ConfigModel get() = throw UnsupportedOperationException("declaration-only stand-in")
}
