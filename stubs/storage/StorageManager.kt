// Declaration-only stand-in for a kotlin-reflect internal (StorageManager) so merged code compiles.
package storage

interface StorageManager
