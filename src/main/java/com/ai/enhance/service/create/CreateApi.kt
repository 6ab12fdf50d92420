package com.ai.enhance.service.create

import com.ai.enhance.models.request.create.CreateOurRequest
import com.ai.enhance.models.request.create.CreateRequest
import com.ai.enhance.models.response.create.CreateMultiOurResponse
import com.ai.enhance.models.response.create.CreateResponse
import com.ai.enhance.models.response.create.CreateSingleOurResponse
import com.ai.enhance.models.response.create.GetImageResponse
import com.ai.enhance.models.response.create.UploadImageResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Two endpoint families. The "image/..." calls take a CreateRequest and each has a matching
 * "image/.../{id}" lookup. The bare paths below take CreateOurRequest or form parts.
 */
internal interface CreateApi {

    @POST("image/enhance")
    fun enhanceImage(@Body body: CreateRequest): Observable<CreateResponse>

    @POST("image/colorize")
    fun colorizeImage(@Body body: CreateRequest): Observable<CreateResponse>

    @POST("image/removeObject")
    fun removeObjectImage(@Body body: CreateRequest): Observable<CreateResponse>

    @POST("image/removeBackground")
    fun removeBackgroundImage(@Body body: CreateRequest): Observable<CreateResponse>

    /**
     * The "{id}" placeholder and the string given to the parameter annotation must stay identical,
     * or the id will not land in the path.
     */
    @GET("image/enhance/{id}")
    fun getEnhanceResult(@Path("id") id: String): Observable<GetImageResponse>

    @GET("image/colorize/{id}")
    fun getColorizeResult(@Path("id") id: String): Observable<GetImageResponse>

    @GET("image/removeObject/{id}")
    fun getRemoveObjectResult(@Path("id") id: String): Observable<GetImageResponse>

    @GET("image/removeBackground/{id}")
    fun getRemoveBackgroundResult(@Path("id") id: String): Observable<GetImageResponse>

    /**
     * The strings "deviceId" and "deviceToken" are the field names the server receives, so
     * renaming them changes the request.
     */
    @Multipart
    @POST("objectRemove")
    fun removeObjectWithMask(
        @Part imageFile: MultipartBody.Part,
        @Part maskFile: MultipartBody.Part,
        @Part("deviceId") deviceId: RequestBody,
        @Part("deviceToken") deviceToken: RequestBody
    ): Observable<CreateSingleOurResponse>

    @POST("backgroundRemove")
    fun removeBackground(@Body body: CreateOurRequest): Observable<CreateSingleOurResponse>

    /**
     * Only colorize returns a multi response; the other bare-path calls return single responses.
     */
    @POST("colorize")
    fun colorize(@Body body: CreateOurRequest): Observable<CreateMultiOurResponse>

    @Multipart
    @POST("backgroundGenerate")
    fun generateBackground(
        @Part imageFile: MultipartBody.Part,
        @Part("prompt") prompt: RequestBody,
        @Part("deviceId") deviceId: RequestBody,
        @Part("deviceToken") deviceToken: RequestBody
    ): Observable<CreateSingleOurResponse>

    @POST("enhance")
    fun enhance(@Body body: CreateOurRequest): Observable<CreateSingleOurResponse>

    /**
     * Unlike the other form calls, this one carries no deviceToken.
     */
    @Multipart
    @POST("uploadPhoto")
    fun uploadPhoto(@Part file: MultipartBody.Part, @Part("deviceId") deviceId: RequestBody): Observable<UploadImageResponse>
}
