package com.ai.enhance.service.create

import Fa.d0_2
import app.encoding.RxSubscriber
import app.imagecreate.ColorizeCallback
import app.imagecreate.CreateResponseCallback
import app.imagecreate.CreateSingleCallback
import app.imagecreate.EnhanceCallback
import app.imagecreate.ImageUploadCallback
import app.imagecreate.PollImageCallback
import app.imagecreate.RemoveBackgroundCallback
import app.imagecreate.SingleEnhanceCallback
import com.ai.enhance.models.request.create.CreateOurRequest
import com.ai.enhance.models.request.create.CreateRequest
import com.ai.enhance.utils.enums.ProcessType
import com.google.android.gms.internal.ads.j8_2
import okhttp3.MultipartBody

internal class CreateService : RxSubscriber() {

    /**
     * The API is built on first access and then reused. Kotlin's default lazy is synchronized, so
     * concurrent first calls still share one instance.
     */
    private val api by lazy(CreateApiProvider)

    /**
     * Chooses the "image/..." endpoint for the process. Null, or any type without a branch here,
     * sends nothing and never invokes the callback.
     */
    fun processImage(process: ProcessType?, body: CreateRequest, callback: CreateResponseCallback) {
        when (process) {
            ProcessType.ENHANCE -> {
                val request = api.enhanceImage(body)

                subscribeOnMain(request, callback)
            }

            ProcessType.COLORIZE -> {
                val request = api.colorizeImage(body)

                subscribeOnMain(request, callback)
            }

            ProcessType.REMOVE_OBJECT -> {
                val request = api.removeObjectImage(body)

                subscribeOnMain(request, callback)
            }

            ProcessType.REMOVE_BACKGROUND -> {
                val request = api.removeBackgroundImage(body)

                subscribeOnMain(request, callback)
            }

            else -> {
                // No action needed
            }
        }
    }

    fun colorize(body: CreateOurRequest, callback: ColorizeCallback) {
        val request = api.colorize(body)

        subscribeOnMain(request, callback)
    }

    fun enhance(body: CreateOurRequest, callback: EnhanceCallback) {
        val request = api.enhance(body)

        subscribeOnMain(request, callback)
    }

    fun removeBackground(body: CreateOurRequest, callback: RemoveBackgroundCallback) {
        val request = api.removeBackground(body)

        subscribeOnMain(request, callback)
    }

    fun generateBackground(
        imageFile: MultipartBody.Part,
        prompt: String,
        deviceId: String,
        deviceToken: String,
        callback: CreateSingleCallback
    ) {
        // The interface accepts RequestBody rather than String for form fields. Each string is converted
        // with the same "text/plain" media type before the call.
        val promptBody = j8_2.q(d0_2.q("text/plain"), prompt)
        val deviceIdBody = j8_2.q(d0_2.q("text/plain"), deviceId)
        val deviceTokenBody = j8_2.q(d0_2.q("text/plain"), deviceToken)

        val request = api.generateBackground(imageFile, promptBody, deviceIdBody, deviceTokenBody)

        subscribeOnMain(request, callback)
    }

    fun removeObject(
        imageFile: MultipartBody.Part,
        maskFile: MultipartBody.Part,
        deviceId: String,
        deviceToken: String,
        callback: SingleEnhanceCallback
    ) {
        // These use the same conversion as in generateBackground. The two files are passed through
        // unchanged.
        val deviceIdBody = j8_2.q(d0_2.q("text/plain"), deviceId)
        val deviceTokenBody = j8_2.q(d0_2.q("text/plain"), deviceToken)

        val request = api.removeObjectWithMask(imageFile, maskFile, deviceIdBody, deviceTokenBody)

        subscribeOnMain(request, callback)
    }

    /**
     * Pass the same process used when creating this id, since each type polls its own path. Null
     * or unlisted types send nothing and never call back.
     */
    fun getResult(process: ProcessType?, id: String, callback: PollImageCallback) {
        when (process) {
            ProcessType.ENHANCE -> {
                val request = api.getEnhanceResult(id)

                subscribeOnMain(request, callback)
            }

            ProcessType.COLORIZE -> {
                val request = api.getColorizeResult(id)

                subscribeOnMain(request, callback)
            }

            ProcessType.REMOVE_OBJECT -> {
                val request = api.getRemoveObjectResult(id)

                subscribeOnMain(request, callback)
            }

            ProcessType.REMOVE_BACKGROUND -> {
                val request = api.getRemoveBackgroundResult(id)

                subscribeOnMain(request, callback)
            }

            else -> {
                // No action needed
            }
        }
    }

    fun uploadPhoto(file: MultipartBody.Part, deviceId: String, callback: ImageUploadCallback) {
        // Only deviceId goes with the file; this call takes no token.
        val deviceIdBody = j8_2.q(d0_2.q("text/plain"), deviceId)

        val request = api.uploadPhoto(file, deviceIdBody)

        subscribeOnMain(request, callback)
    }
}
