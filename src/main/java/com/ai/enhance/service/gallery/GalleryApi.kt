package com.ai.enhance.service.gallery

import com.ai.enhance.models.response.gallery.PhotoDemoListResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * Each process type has its own list endpoint. None take arguments, so the result depends only on
 * the path.
 */
internal interface GalleryApi {

    @GET("getEnhanceImages")
    fun getEnhanceImages(): Observable<PhotoDemoListResponse>

    @GET("getColorizeImages")
    fun getColorizeImages(): Observable<PhotoDemoListResponse>

    @GET("getRemoveObjectImages")
    fun getRemoveObjectImages(): Observable<PhotoDemoListResponse>

    @GET("getRemoveBackgroundImages")
    fun getRemoveBackgroundImages(): Observable<PhotoDemoListResponse>

    @GET("getChangeBackgroundImages")
    fun getChangeBackgroundImages(): Observable<PhotoDemoListResponse>
}
