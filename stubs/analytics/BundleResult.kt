// Declaration-only stand-in for a merged library internal (an analytics bundle result) named by CallableDispatcher kind 7; no app job reaches it.
package analytics

import android.os.Bundle

class BundleResult(val bundle: Bundle)
