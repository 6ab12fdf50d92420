package app.creating.listeners

import com.ai.enhance.views.main.creating.CreatingAndExportFragment

/**
 * Kind 5 runs once the rewarded ad is dismissed after the process has ended: a process that ended
 * without a result (no result pages) finishes as failed.
 */
class CreatingAndExportRunnable(
    private val fragment: CreatingAndExportFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (fragment.pagerAdapter == null) {
            fragment.finishCreating()
        }
    }
}
