/*
 * Builtins package fragment that passes all its constructor arguments unchanged to
 * AbstractPackageFragment and adds only a toString naming its package and the module that
 * BuiltinNameResolver reports for it.
 */
package app.builtins;

import app.locks.PackageFqName;

import modules.ModuleInfo;

import deserialization.DeserializedSource;

import fragments.AbstractPackageFragment;

import providers.BuiltinsProvider;

import storage.StorageManager;

import metadata.MetadataSource;

import resolve.BuiltinNameResolver;

public final class BuiltinsPackageFragment extends AbstractPackageFragment implements BuiltinsProvider {
   public BuiltinsPackageFragment(StorageManager storageManager, PackageFqName packageFqName, ModuleInfo moduleInfo, DeserializedSource source, MetadataSource metadataSource) {
      super(storageManager, packageFqName, moduleInfo, source, metadataSource);
   }

   @Override
   public final String toString() {
      // The resolver is consulted on every call, so the text shows whatever module it returns at
      // that moment rather than a value captured at construction.
      return "builtins package fragment for " + this.fqName + " from " + BuiltinNameResolver.getModule(this);
   }
}
