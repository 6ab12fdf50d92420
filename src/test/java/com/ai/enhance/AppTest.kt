/*
 * Checks that the started App registers itself as App.instance and builds its Retrofit client on
 * the server URL taken from the enhance.server.url system property when set, or else from the
 * server_url string resource.
 */
package com.ai.enhance

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startsWithTheServerFromTheSetting() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(app, App.instance)
        val expected = System.getProperty("enhance.server.url") ?: app.getString(R.string.server_url)
        assertEquals(expected, App.apiRetrofit.baseUrl().toString())
    }
}
