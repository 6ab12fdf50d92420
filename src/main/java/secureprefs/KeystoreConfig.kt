package secureprefs

import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.MasterKeys

/**
 * The app's R8-merged copy of androidx.security's MasterKeys: the master key's spec (the real
 * MasterKeys.AES256_GCM_SPEC, alias "_androidx_security_master_key_") and the lock held while the
 * key is looked up or generated.
 */
object KeystoreConfig {
    @JvmField
    val spec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC

    @JvmField
    val lock = Any()
}
