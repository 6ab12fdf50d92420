// Declaration-only stand-in for a library startup setting (config.StartupConfig) so merged code compiles.
package config

object StartupConfig {
    @JvmField
    val value: Any? = null
}
