/*
 * Sets up an encrypted SharedPreferences store and gives typed reads and writes over it. The
 * constructor checks the keystore spec and creates the AES master key in the Android keystore when
 * its alias is absent. It then initializes the crypto registry and loads two keysets wrapped by
 * that master key: a deterministic one for preference names and a GCM one for values. Both feed
 * one SharedPreferencesWrapper over "EnhancePrefsFile", and every put goes through its single
 * editor. The companion builds one instance from App.instance and forwards its static calls to
 * that instance.
 */
package app.enhance.task

import android.content.Context
import android.content.SharedPreferences
import com.ai.enhance.App
import com.ai.enhance.utils.enums.PreferencesKeys
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import crypto.Registry
import com.google.crypto.tink.KeyTemplates
import cryptoconfig.ConfigLoader
import cryptoconfig.Initializer
import cryptostate.InitState
import cryptowrapper.ConfigHolder
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator
import keyset.EncryptedPrefsBuilder
import secureprefs.KeystoreConfig
import secureprefs.SharedPreferencesWrapper

class EncryptedPreferences(app: App) {

    @JvmField
    val editor: SharedPreferences.Editor?
    @JvmField
    val prefs: SharedPreferencesWrapper?

    init {
        // Validate the master key spec and create the key in the Android keystore if it is missing
        val spec = KeystoreConfig.spec
        // Each check below throws IllegalArgumentException before any keystore work, so a bad spec
        // never creates a key.
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got ${spec.keySize} bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.blockModes))
        }
        // 3 = PURPOSE_ENCRYPT | PURPOSE_DECRYPT
        if (spec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes)
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings))
        }
        // Auth-required keys pass only when they have a validity window of at least one second.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        // The shared lock keeps two constructions from both seeing the alias missing and
        // generating the key twice.
        synchronized(KeystoreConfig.lock) {
            val alias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore must be loaded before it can be queried; null means no load
            // parameters.
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    generator.init(spec)
                    generator.generateKey()
                } catch (e: ProviderException) {
                    // This rewraps the unchecked provider error as a GeneralSecurityException so
                    // key creation failures surface as a security exception.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val masterKeyAlias = spec.keystoreAlias

        // Registration and initialization must happen before the keysets are built and their
        // primitives are requested further down.
        Registry.registerWrapper(ConfigHolder.instance)
        if (!InitState.restricted.get()) {
            Registry.registerKeyManager(ConfigLoader(9), true)
        }
        Initializer.initialize()

        val context = app.applicationContext

        // Keyset used to encrypt preference keys
        val keyBuilder = EncryptedPrefsBuilder()
        // SIV is deterministic, so the same preference name always encrypts to the same stored key
        // and lookups by name still work.
        keyBuilder.keyTemplate = KeyTemplates.get("AES256_SIV")
        // The context check runs only after the key template is set, but before the context is
        // used.
        if (context == null) {
            throw IllegalArgumentException("need an Android context")
        }
        keyBuilder.context = context
        // Both keysets live in the same preference file under different names, each encrypted with
        // the master key that this URI points to.
        keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyBuilder.prefFileName = "EnhancePrefsFile"
        keyBuilder.withMasterKeyUri("android-keystore://$masterKeyAlias")
        val keyManager = keyBuilder.build()
        val keyHandle = synchronized(keyManager) {
            keyManager.keysetManager.getKeysetHandle()
        }

        // Keyset used to encrypt preference values
        val valueBuilder = EncryptedPrefsBuilder()
        // GCM is randomized, so equal values encrypt differently on each write; values are never
        // looked up by their ciphertext.
        valueBuilder.keyTemplate = KeyTemplates.get("AES256_GCM")
        valueBuilder.context = context
        valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueBuilder.prefFileName = "EnhancePrefsFile"
        valueBuilder.withMasterKeyUri("android-keystore://$masterKeyAlias")
        val valueManager = valueBuilder.build()
        val valueHandle = synchronized(valueManager) {
            valueManager.keysetManager.getKeysetHandle()
        }

        val deterministicAead = keyHandle.getPrimitive(DeterministicAead::class.java) as DeterministicAead
        val aead = valueHandle.getPrimitive(Aead::class.java) as Aead

        val sharedPrefs = SharedPreferencesWrapper(
            context.getSharedPreferences(
                "EnhancePrefsFile", Context.MODE_PRIVATE
            ), aead, deterministicAead
        )
        prefs = sharedPrefs
        // The editor is created once and shared, so every put on this instance stages its changes
        // through it.
        editor = sharedPrefs.edit()
    }

    fun getPrefs(): SharedPreferencesWrapper? {
        return prefs
    }

    /** The same store as [prefs], read as plain SharedPreferences. */
    val preferences: SharedPreferences?
        get() = prefs

    /**
     * Reads [key] with the getter that the default's type picks (a null default reads a string).
     * Null when the preferences are missing (or a null default reads an absent string).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T? {
        // If the store was never built, every read gives null, whatever the default.
        val preference = prefs ?: return null
        return when (default) {
            // The default's runtime type picks the getter: get("count", 5) calls getInt, and
            // get("name", null) calls getString, which may return null. Any other default type
            // throws.
            null, is String -> preference.getString(key, default as String?)
            is Int -> preference.getInt(key, default)
            is Boolean -> preference.getBoolean(key, default)
            is Float -> preference.getFloat(key, default)
            is Long -> preference.getLong(key, default)
            is Set<*> -> preference.getStringSet(key, default as MutableSet<String>)
            else -> throw UnsupportedOperationException("Not yet implemented")
        } as T?
    }

    fun put(value: Any?, key: String) {
        // The old entry is removed and committed first; the typed write then commits separately. A
        // null value ends up as putString with null.
        editor?.remove(key)?.apply()
        when {
            value == null || value is String
                -> editor?.putString(key, value as String?)
            value is Int
                -> editor?.putInt(key, value)
            value is MutableSet<*>
                -> editor?.putStringSet(key, value as MutableSet<String>)
            value is Boolean
                -> editor?.putBoolean(key, value)
            value is Float
                -> editor?.putFloat(key, value)
            value is Long
                -> editor?.putLong(key, value)
            else
                -> throw UnsupportedOperationException("Not yet implemented")
        }?.apply()
    }

    companion object {
        /**
         * INSTANCE is built when the class is first used. A constructor failure then surfaces as
         * an ExceptionInInitializerError.
         */
        @JvmField
        val INSTANCE = EncryptedPreferences(App.instance)

        // The static API that callers use; each delegates to INSTANCE.
        val preferences: SharedPreferences?
            get() = INSTANCE.preferences

        val prefs: SharedPreferencesWrapper?
            get() = INSTANCE.prefs

        val defaultPreferences: EncryptedPreferences
            get() = INSTANCE

        fun put(value: Any?, key: String) = INSTANCE.put(value, key)

        fun <T> get(key: String, default: T): T? = INSTANCE.get(key, default)

        /**
         * The enum entry's key string is the storage name, so this reads the same entry as
         * get(key.key, default).
         */
        fun <T> getValue(key: PreferencesKeys, default: T): T? = INSTANCE.get(key.key, default)
    }
}
