package com.ai.enhance.service.initial

import Sa.d_2
import com.ai.enhance.models.request.initial.SaveDeviceRequest
import com.ai.enhance.models.response.BaseResponse
import td.a_2
import td.o_2

/**
 * "saveAndroid" is the server path; the Kotlin method name does not have to match it.
 */
internal interface InitialApi {

    @o_2("saveAndroid")
    fun saveDevice(@a_2 body: SaveDeviceRequest): d_2<BaseResponse>
}
