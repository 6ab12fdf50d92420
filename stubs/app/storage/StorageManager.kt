// Declaration-only stand-in for kotlin-reflect's StorageManager (app.storage.StorageManager) so merged code compiles.
package app.storage

interface StorageManager
