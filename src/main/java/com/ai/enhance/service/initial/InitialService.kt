/*
 * Sends a device-save request through InitialApi and hands the Observable and callback to
 * subscribeOnMain. The API proxy is built lazily on the first call.
 */
package com.ai.enhance.service.initial

import callbacks.SaveDeviceCallback
import app.encoding.RxSubscriber
import com.ai.enhance.models.request.initial.SaveDeviceRequest

class InitialService : RxSubscriber() {

    private val api by lazy(InitialApiProvider)

    fun saveDevice(body: SaveDeviceRequest, callback: SaveDeviceCallback) {
        val request = api.saveDevice(body)

        subscribeOnMain(request, callback)
    }
}
