package cryptoconfig

import com.google.crypto.tink.aead.AeadConfig

/** The app's R8-merged copy of Tink's AeadConfig.register(): registers the AEAD key managers. */
object Initializer {
    fun initialize() {
        AeadConfig.register()
    }
}
