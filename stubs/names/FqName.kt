// Declaration-only stand-in for kotlin-reflect's FqName (names.FqName) so merged code compiles.
package names

interface FqName {
    fun isRoot(): Boolean

    fun parent(): FqName

    fun asString(): String
}
