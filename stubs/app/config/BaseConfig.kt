// Declaration-only stand-in for a serializable config base of a merged library (app.config.BaseConfig) so merged code compiles.
package app.config

open class BaseConfig
