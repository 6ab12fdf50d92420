// Declaration-only stand-in for kotlin-reflect's FqName-keyed mapping (mapping.PackageMapping) so merged code compiles.
package mapping

interface PackageMapping {
    val values: Map<Any?, Any?>
}
