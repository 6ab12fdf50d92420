package app.creating.listeners

class DelayedFragmentTask(
    private val owner: ExportProcessLoader,
    private val mode: Int // 0 and 1 post false, otherwise true
) : Runnable {
    /**
     * Any mode besides 0 and 1, negatives included, posts true.
     */
    override fun run() {
        when (mode) {
            0 -> owner.lazyFourth.post(false)
            1 -> owner.lazyFourth.post(false)
            else -> owner.lazyFourth.post(true)
        }
    }
}
