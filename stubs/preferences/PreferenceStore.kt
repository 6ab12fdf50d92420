// Declaration-only stand-in for a OneSignal internal (IPreferencesService) so merged code compiles.
package preferences

interface PreferenceStore
