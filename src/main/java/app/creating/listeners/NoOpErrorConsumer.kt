package app.creating.listeners

import io.reactivex.functions.Consumer

/**
 * A no-op [Consumer] for errors.
 */
class NoOpErrorConsumer(val mode: Int) : Consumer<Throwable> {

    /**
     * Ignore errors.
     */
    override fun accept(e: Throwable) {
    }

    /**
     * 提供单例对象，使得在需要无操作回调的地方方便使用。
     */
    companion object {

        /**
         * 抽象为“无操作”的 [Consumer]。
         */
        @JvmField
        val IGNORING = NoOpErrorConsumer(0)

        /**
         * 抽象为“无操作”的 [Consumer]。
         */
        @JvmField
        val IGNORING_ALT = NoOpErrorConsumer(1)

    }

}
