/*
 * Creates an InitialApi proxy from App.apiRetrofit each time it is invoked.
 */
package com.ai.enhance.service.initial

import com.ai.enhance.App

internal object InitialApiProvider : () -> InitialApi {

    override fun invoke(): InitialApi {
        return App.apiRetrofit.create(InitialApi::class.java)
    }
}
