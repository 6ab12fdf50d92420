// Declaration-only stand-in for an R8-merged Glide internal (com.bumptech.glide.load.data.k_2, the asset-path fetchers with a kind) so merged library code compiles; not part of Glide.
package com.bumptech.glide.load.data

import android.content.res.AssetManager

open class k_2(assetManager: AssetManager, path: String, kind: Int)
