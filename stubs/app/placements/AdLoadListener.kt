// Declaration-only stand-in for the ad-load listener that TypedDelegate implements (app.placements.AdLoadListener; branch unreached) so merged code compiles.
package app.placements

interface AdLoadListener {
    fun onAdLoaded()
}
