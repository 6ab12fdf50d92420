/*
 * Builds a CreateApi proxy from the shared App.apiRetrofit on each invoke.
 */
package com.ai.enhance.service.create

import com.ai.enhance.App

internal object CreateApiProvider : () -> CreateApi {

    override fun invoke(): CreateApi {
        return App.apiRetrofit.create(CreateApi::class.java)
    }
}
