// Stand-in for the fetch step of Firebase Remote Config's fetch (a Continuation over the cached
// config task), obfuscated here under an AppLovin package name as com.applovin.exoplayer2.a.h_2.
// Not part of AppLovin. It runs fetch.FetchHandler.fetch with the interval and headers it was given.
package com.applovin.exoplayer2.a

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import fetch.FetchHandler
import settings.ConfigContainer

class h_2(
    private val fetchHandler: FetchHandler,
    private val minimumFetchIntervalSeconds: Long,
    private val headers: Map<String, String>,
) : Continuation<ConfigContainer?, Task<ConfigContainer>> {

    override fun then(cachedTask: Task<ConfigContainer?>): Task<ConfigContainer> =
        fetchHandler.fetch(cachedTask, minimumFetchIntervalSeconds, headers)
}
