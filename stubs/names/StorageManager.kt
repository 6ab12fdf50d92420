// Declaration-only stand-in for kotlin-reflect's FqName (names.StorageManager) so merged code compiles.
package names

interface StorageManager {
    fun isRoot(): Boolean

    fun parent(): StorageManager

    fun asString(): String
}
