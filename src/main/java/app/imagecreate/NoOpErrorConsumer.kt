package app.imagecreate

import io.reactivex.rxjava3.functions.Consumer

// Ignores errors from loading the source image.
object NoOpErrorConsumer : Consumer<Throwable> {
    /**
     * Empty: a failed load reports nothing to the callback and leaves the loading state as it is.
     */
    override fun accept(t: Throwable) {
    }
}
