// Declaration-only stand-in for the ad placement behind TypedDelegate's unreached onAdLoaded branch (app.placements.Placement) so merged code compiles.
package app.placements

interface Placement {
    val id: String
}
