/*
 * Supplies a GalleryApi proxy created from App.apiRetrofit whenever invoked.
 */
package com.ai.enhance.service.gallery

import com.ai.enhance.App

internal object GalleryApiProvider : () -> GalleryApi {

    override fun invoke(): GalleryApi {
        return App.apiRetrofit.create(GalleryApi::class.java)
    }
}
