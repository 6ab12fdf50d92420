// Declaration-only stand-in for Google Mobile Ads' flag configuration (app.config.AdsConfig) so merged code compiles.
package app.config

class AdsConfig private constructor() {
    val flags: Flags
        get() = throw UnsupportedOperationException("declaration-only stand-in")

    interface Flags {
        fun read(flag: Any?): Any?
    }

    companion object {
        @JvmStatic
        val instance: AdsConfig
            get() = throw UnsupportedOperationException("declaration-only stand-in")
    }
}
