// Declaration-only stand-in for Glide's AssetUriLoader.AssetFetcherFactory (merged name app.loaders.FetcherFactory) so merged library code compiles.
package app.loaders

import android.content.res.AssetManager
import com.bumptech.glide.load.data.k_2

interface FetcherFactory {
    fun buildFetcher(ab: AssetManager, path: String): k_2
}
