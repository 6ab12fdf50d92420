// Declaration-only stand-in for Glide's AssetUriLoader (merged name app.loaders.AssetLoader) so merged library code compiles.
package app.loaders

import android.content.res.AssetManager

open class AssetLoader(assetManager: AssetManager, factory: FetcherFactory) : Loader
