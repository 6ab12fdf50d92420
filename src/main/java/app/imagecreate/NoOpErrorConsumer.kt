package app.imagecreate

// Ignores errors from loading the source image.
object NoOpErrorConsumer : Va.b_2<Throwable> {
    /**
     * Empty: a failed load reports nothing to the callback and leaves the loading state as it is.
     */
    override fun accept(t: Throwable) {
    }
}
