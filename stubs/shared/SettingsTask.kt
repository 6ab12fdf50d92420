// Declaration-only stand-in for an ML Kit common internal (a settings read task) so merged code compiles.
package shared

class SettingsTask(store: sdk.SettingsStore, kind: Int)
