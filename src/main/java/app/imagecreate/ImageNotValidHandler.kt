/*
 * Turns any image-loading error into an ImageNotValid error for the callback after clearing the
 * loading state; the throwable itself is dropped.
 */
package app.imagecreate

import com.ai.enhance.utils.enums.CreateImageError
import events.EventBusHolder
import events.LoadingStateEvent
import io.reactivex.rxjava3.functions.Consumer

class ImageNotValidHandler(callback: CreateImageCallback) : Consumer<Throwable> {
    private val callback: CreateImageCallback = callback

    override fun accept(t: Throwable) {
        EventBusHolder.post(LoadingStateEvent(false))
        this.callback.onError(CreateImageError.ImageNotValid())
    }
}
