/*
 * Runnable that posts one boolean to the owner's savedToDevice when run. The value is chosen from
 * the mode fixed at construction.
 */
package app.creating.listeners

class DelayedFragmentTask(
    private val owner: ExportProcessLoader,
    private val mode: Int // 0 and 1 post false, otherwise true
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> owner.savedToDevice.post(false)
            1 -> owner.savedToDevice.post(false)
            else -> owner.savedToDevice.post(true)
        }
    }
}
