// Declaration-only stand-in for a OneSignal internal (PropertiesModelStore) so merged code compiles.
package V9

interface ModelStore
