// Declaration-only stand-in for a kotlin-reflect internal (DeserializedPackageFragmentImpl) so merged code compiles.
package fragments

import app.locks.PackageFqName
import deserialization.DeserializedSource
import metadata.MetadataSource
import modules.ModuleInfo
import storage.StorageManager

abstract class AbstractPackageFragment(
    storageManager: StorageManager,
    fqName: PackageFqName,
    module: ModuleInfo,
    source: DeserializedSource,
    metadataSource: MetadataSource,
) {
    @JvmField
    val fqName: PackageFqName = fqName
}
