package com.ai.enhance.service.gallery

import Sa.d_2
import com.ai.enhance.models.response.gallery.PhotoDemoListResponse
import td.f_2

/**
 * Each process type has its own list endpoint. None take arguments, so the result depends only on
 * the path.
 */
internal interface GalleryApi {

    @f_2("getEnhanceImages")
    fun getEnhanceImages(): d_2<PhotoDemoListResponse>

    @f_2("getColorizeImages")
    fun getColorizeImages(): d_2<PhotoDemoListResponse>

    @f_2("getRemoveObjectImages")
    fun getRemoveObjectImages(): d_2<PhotoDemoListResponse>

    @f_2("getRemoveBackgroundImages")
    fun getRemoveBackgroundImages(): d_2<PhotoDemoListResponse>

    @f_2("getChangeBackgroundImages")
    fun getChangeBackgroundImages(): d_2<PhotoDemoListResponse>
}
