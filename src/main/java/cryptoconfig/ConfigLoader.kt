package cryptoconfig

import com.google.crypto.tink.daead.AesSivKeyManager

/**
 * The app's R8-merged switch class of Tink key managers, by kind. Kind 9 (the only one the app
 * constructs) is Tink's AES-SIV key manager.
 */
class ConfigLoader(@JvmField val kind: Int) {
    /** Registers the real Tink key manager of this kind. */
    fun register(newKeyAllowed: Boolean) {
        when (kind) {
            9 -> AesSivKeyManager.register(newKeyAllowed)
            else -> throw UnsupportedOperationException("no key manager of kind $kind")
        }
    }
}
