package com.ai.enhance.service.initial

import com.ai.enhance.models.request.initial.SaveDeviceRequest
import com.ai.enhance.models.response.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * "saveAndroid" is the server path; the Kotlin method name does not have to match it.
 */
internal interface InitialApi {

    @POST("saveAndroid")
    fun saveDevice(@Body body: SaveDeviceRequest): Observable<BaseResponse>
}
