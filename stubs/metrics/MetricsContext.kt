// Declaration-only stand-in for a Firebase measurement internal (zzgz / ScionContext) so merged code compiles.
package metrics

import android.content.Context
import display.DisplayFrame
import routing.MetricsNavigator

interface MetricsContext {
    val context: Context
    val displayFrame: DisplayFrame
    val state: MetricsState
    val navigator: MetricsNavigator
    val scheduler: MetricsScheduler
}
