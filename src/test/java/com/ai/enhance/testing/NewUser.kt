package com.ai.enhance.testing

import app.enhance.task.EncryptedPreferences
import org.junit.rules.ExternalResource

/**
 * Each test starts as a new user: the keystore stand-in in place and the preferences empty. After
 * it, the main screens that it started close, as the event bus outlives a test.
 */
class NewUser : ExternalResource() {

    override fun before() {
        AndroidKeyStoreStandIn.install()
        EncryptedPreferences.prefs?.edit()?.clear()?.commit()
    }

    override fun after() = ScreenHost.closeMain()
}
