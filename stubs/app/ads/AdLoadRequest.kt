// Declaration-only stand-in for the ad load request behind TypedDelegate's unreached onAdLoaded branch (app.ads.AdLoadRequest) so merged code compiles.
package app.ads

interface AdLoadRequest {
    val cache: Any?
    val placement: Any?
    val ad: Any?
}
