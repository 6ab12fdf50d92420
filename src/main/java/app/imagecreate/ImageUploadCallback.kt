/*
 * Continues after an image upload, using the returned data url as the image id. When the
 * OurMachineActive preference is set, it resets the shared retry counter and starts the request
 * through ImageCreateHelper. Otherwise it sends the id and the encrypted device id to
 * CreateService.processImage, which answers to CreateResponseCallback. Upload errors end the
 * loading state and report a RequestError carrying the error code.
 */
package app.imagecreate

import com.ai.enhance.models.common.MBError
import com.ai.enhance.models.request.create.CreateRequest
import com.ai.enhance.models.response.create.UploadImageResponse
import com.ai.enhance.service.create.CreateService
import com.ai.enhance.utils.Keys
import com.ai.enhance.utils.enums.CreateImageError
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import events.EventBusHolder
import events.LoadingStateEvent
import network.ResponseListener
import app.enhance.task.EncryptedPreferences

class ImageUploadCallback(
    private val callback: CreateImageCallback,
    private val processType: ProcessType
) : ResponseListener {

    override fun onResponse(response: Any?) {
        val resp = response as UploadImageResponse?
        val imageId = resp?.data?.url

        // Missing preferences or a missing key compare as false and select the processImage path;
        // a null response forwards a null id either way.
        val isOurMachineActive = EncryptedPreferences.prefs?.getBoolean(PreferencesKeys.OurMachineActive.key, false) == true

        if (isOurMachineActive) {
            ImageCreateHelper.retryCount = 0
            ImageCreateHelper.startRequest(callback, processType, imageId)
        } else {
            val service = CreateService()
            service.processImage(
                processType,
                CreateRequest(imageId, Keys.instance.getEncryptedDeviceId()),
                CreateResponseCallback(callback, processType)
            )
        }
    }

    override fun onError(error: MBError) {
        EventBusHolder.post(LoadingStateEvent(false))
        callback.onError(CreateImageError.RequestError(code = error.code))
    }
}
