// Declaration-only stand-in for a OneSignal internal (ConfigModel) so merged code compiles.
package com.onesignal.core.internal.config

class ConfigModel {
    val appId: String get() = throw UnsupportedOperationException("declaration-only stand-in")
}
