// Declaration-only stand-in for a Google Mobile Ads internal (AdRequest builder parameters) so merged code compiles.
package adconfig

import android.os.Bundle

class AdRequestParams {
    val testDevices: MutableSet<String> get() = throw UnsupportedOperationException("declaration-only stand-in")
    val networkExtras: Bundle get() = throw UnsupportedOperationException("declaration-only stand-in")
}
