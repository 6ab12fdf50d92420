// Declaration-only stand-in for a OneSignal internal (Model: named properties) so merged code compiles.
package com.onesignal.common.modeling

/**
 * Each method throws here, unlike OneSignal's Model, which stores and returns named properties.
 */
open class Model {
    fun getStringProperty(name: String): String = throw UnsupportedOperationException("declaration-only stand-in")
    fun setStringProperty(name: String, value: String) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
    fun getLongProperty(name: String, create: (() -> Long)?): Long = throw UnsupportedOperationException("declaration-only stand-in")
    fun setLongProperty(name: String, value: Long) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
    fun getBooleanProperty(name: String, create: (() -> Boolean)?): Boolean = throw UnsupportedOperationException("declaration-only stand-in")
    fun setBooleanProperty(name: String, value: Boolean) {
        throw UnsupportedOperationException("declaration-only stand-in")
    }
}
