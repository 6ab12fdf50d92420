/*
 * Loads the demo gallery for a processing type. It selects the matching GalleryApi call and passes
 * its Observable and the callback to subscribeOnMain.
 */
package com.ai.enhance.service.gallery

import app.demo.PhotoDemoCallback
import app.encoding.RxSubscriber
import com.ai.enhance.utils.enums.ProcessType

class GalleryService : RxSubscriber() {

    /**
     * Created from GalleryApiProvider on the first loadImages call.
     */
    private val api by lazy(GalleryApiProvider)

    /**
     * Handles five values, including CHANGE_BACKGROUND, which CreateService has no case for. For
     * null or any other value it sends nothing and never calls back.
     */
    fun loadImages(process: ProcessType?, callback: PhotoDemoCallback) {
        when (process) {
            ProcessType.ENHANCE -> {
                val request = api.getEnhanceImages()

                subscribeOnMain(request, callback)
            }

            ProcessType.COLORIZE -> {
                val request = api.getColorizeImages()

                subscribeOnMain(request, callback)
            }

            ProcessType.REMOVE_OBJECT -> {
                val request = api.getRemoveObjectImages()

                subscribeOnMain(request, callback)
            }

            ProcessType.REMOVE_BACKGROUND -> {
                val request = api.getRemoveBackgroundImages()

                subscribeOnMain(request, callback)
            }

            ProcessType.CHANGE_BACKGROUND -> {
                val request = api.getChangeBackgroundImages()

                subscribeOnMain(request, callback)
            }

            else -> {
                // No action needed
            }
        }
    }
}
