// Stand-in for native-lib, the missing native half of com.ai.enhance.utils.Keys: its JNI method aesAndSecretKey.
package com.ai.enhance.utils

import java.security.SecureRandom
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric, the app's host, runs Keys' native method here (robolectric.properties names this
 * shadow) and makes its System.loadLibrary a no-op. The answer has the native value's shape,
 * "key:secret", but holds no value of the real library: both halves are random, made once per run.
 */
@Implements(Keys::class)
class NativeLibKeys {

    @Implementation
    fun aesAndSecretKey(): String = PAIR

    companion object {
        private val PAIR: String by lazy { "${randomHex()}:${randomHex()}" }

        private fun randomHex(): String {
            val bytes = ByteArray(16)
            SecureRandom().nextBytes(bytes)
            return bytes.joinToString("") { "%02x".format(it) }
        }
    }
}
