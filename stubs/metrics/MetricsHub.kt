// Declaration-only stand-in for a Firebase measurement internal (zzhy / the measurement component hub) so merged code compiles.
package metrics

import android.content.Context
import display.DisplayFrame
import routing.MetricsNavigator

/**
 * Every getter and both checks throw UnsupportedOperationException in this stub, unlike Firebase
 * measurement's hub, whose getters return its components.
 */
class MetricsHub {
    val session: MetricsSession get() = throw UnsupportedOperationException("declaration-only stand-in")
    val scheduler: MetricsScheduler get() = throw UnsupportedOperationException("declaration-only stand-in")
    val context: Context get() = throw UnsupportedOperationException("declaration-only stand-in")
    val displayFrame: DisplayFrame get() = throw UnsupportedOperationException("declaration-only stand-in")
    val state: MetricsState get() = throw UnsupportedOperationException("declaration-only stand-in")
    val navigator: MetricsNavigator get() = throw UnsupportedOperationException("declaration-only stand-in")
    val config: MetricsConfig get() = throw UnsupportedOperationException("declaration-only stand-in")
    val registry: MetricsRegistry get() = throw UnsupportedOperationException("declaration-only stand-in")
    val store: MetricsStore get() = throw UnsupportedOperationException("declaration-only stand-in")

    companion object {
        fun checkInitialized(component: Any?) {
            throw UnsupportedOperationException("declaration-only stand-in")
        }

        fun checkActive(component: Any?) {
            throw UnsupportedOperationException("declaration-only stand-in")
        }
    }
}
