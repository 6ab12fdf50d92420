// Declaration-only stand-in for the loaded-ad cache behind TypedDelegate's unreached onAdLoaded branch (app.adcache.AdCache) so merged code compiles.
package app.adcache

import app.adformats.LoadedAd

interface AdCache {
    val ads: MutableMap<String, LoadedAd>
}
