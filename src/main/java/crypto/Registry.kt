package crypto

import com.google.crypto.tink.daead.DeterministicAeadWrapper
import cryptoconfig.ConfigLoader
import cryptowrapper.ConfigHolder

/**
 * The app's R8-merged copy of Tink's Registry calls that DeterministicAeadConfig.register() makes;
 * each delegates to the real Tink registration.
 */
object Registry {
    /** Registers Tink's DeterministicAead primitive wrapper (held by [ConfigHolder]). */
    fun registerWrapper(wrapper: ConfigHolder) {
        DeterministicAeadWrapper.register()
    }

    /** Registers the Tink key manager that [manager] stands for. */
    fun registerKeyManager(manager: ConfigLoader, newKeyAllowed: Boolean) {
        manager.register(newKeyAllowed)
    }
}
