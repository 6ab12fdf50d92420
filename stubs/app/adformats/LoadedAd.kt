// Declaration-only stand-in for the loaded ad behind TypedDelegate's unreached onAdLoaded branch (app.adformats.LoadedAd) so merged code compiles.
package app.adformats

interface LoadedAd
