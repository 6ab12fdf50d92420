// Declaration-only stand-in for an ML Kit common internal (SharedPrefManager) so merged code compiles.
package sdk

class SettingsStore
