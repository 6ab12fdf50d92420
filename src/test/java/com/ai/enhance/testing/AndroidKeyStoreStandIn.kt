/*
 * Registers an in-memory JCA provider under the name "AndroidKeyStore" whose AES KeyGenerator and
 * KeyStore both read and write one map from alias to secret key. A KeyGenerator initialised with a
 * KeyGenParameterSpec makes random key bytes and files the key under the spec's alias. Any
 * KeyStore of this type then returns that key by alias. The map belongs to the object, so keys
 * outlive single generator or store instances and persist across tests in one class loader.
 */
package com.ai.enhance.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the phone's Android keystore, which Robolectric lacks: a JCA provider named
 * "AndroidKeyStore" with KeyStore "AndroidKeyStore" and KeyGenerator "AES". A generated key is a
 * plain AES key of the KeyGenParameterSpec's size, kept in memory under its alias, so Tink's
 * Android-keystore AEAD uses it with the platform "AES/GCM/NoPadding" cipher. The app never
 * installs it: tests, and anything that starts the app under Robolectric, call [install] before
 * the app first opens its preferences.
 */
object AndroidKeyStoreStandIn {
    /**
     * Serves as both the provider name and the KeyStore type, so a
     * KeyStore.getInstance("AndroidKeyStore") lookup resolves here once installed.
     */
    private const val NAME = "AndroidKeyStore"
    /**
     * Nothing here or in install clears it, so a key generated in one test is still found by alias
     * in the next.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /** Adds the provider (last, so no other lookup changes); replaces another class loader's copy. */
    @JvmStatic
    fun install() {
        // Checks the class and not only the name: a provider of this name loaded by another class
        // loader is a different class, fails the check and is replaced. A second call in the same
        // loader returns early.
        if (Security.getProvider(NAME) is StandInProvider) return
        Security.removeProvider(NAME)
        Security.addProvider(StandInProvider())
    }

    private class StandInProvider : Provider(NAME, "1.0", "In-memory Android keystore for tests") {
        init {
            // Each lookup runs the lambda, so every KeyStore or KeyGenerator is a new object, but
            // all of them share the keys map.
            putService(Service(this, "KeyStore", NAME) { Store() })
            putService(Service(this, "KeyGenerator", "AES") { Generator() })
        }
    }

    /**
     * The class name handed to the base constructor is never loaded reflectively, because
     * newInstance is overridden. No aliases or attributes are registered.
     */
    private class Service(provider: Provider, type: String, algorithm: String, private val make: () -> Any) :
        Provider.Service(provider, type, algorithm, AndroidKeyStoreStandIn::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = make()
    }

    private class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        /**
         * Used unless engineInit is given a non-null SecureRandom.
         */
        private var random = SecureRandom()

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Null or any other spec type is rejected, so a key can only come from a spec that
            // names an alias.
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("needs a KeyGenParameterSpec")
            if (random != null) this.random = random
        }

        /**
         * This form always throws, so callers must use the AlgorithmParameterSpec form.
         */
        override fun engineInit(random: SecureRandom?) = throw InvalidAlgorithmParameterException("needs a KeyGenParameterSpec")

        /**
         * Delegates to the throwing form, so a plain key size is never accepted; the size comes
         * only from the spec.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialized" }
            // A keySize of 0 or less falls back to 256 bits. For example, 128 gives 16 bytes,
            // while -1 gives 32.
            val bits = if (spec.keySize > 0) spec.keySize else 256
            val key = SecretKeySpec(ByteArray(bits / 8).also(random::nextBytes), "AES")
            // Generating again under the same alias replaces the earlier key, so later lookups see
            // only the newest one.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    /**
     * Every instance serves the shared map; loading ignores its stream and password, so contents
     * exist only in memory.
     */
    private class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * toList takes a snapshot, so the enumeration does not change if keys are added or removed
         * while it is read.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        /**
         * No creation time is recorded; a present alias reports the moment of the query.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only SecretKey values are stored, and they overwrite any entry under that alias. The
            // password and chain are ignored.
            keys[alias] = key as? SecretKey ?: throw UnsupportedOperationException("secret keys only")
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    }
}
