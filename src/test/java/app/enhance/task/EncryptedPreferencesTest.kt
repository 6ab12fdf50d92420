/*
 * Checks that EncryptedPreferences reads back each stored type and that nothing readable reaches
 * the disk. Values go in through EncryptedPreferences and are read back with defaults of matching
 * type. Then the raw EnhancePrefsFile XML is read to show that neither names nor values appear in
 * plain form. It also shows that the key and value keysets open only with the Android keystore
 * master key.
 */
package app.enhance.task

import android.content.Context
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import com.ai.enhance.App
import com.ai.enhance.testing.AndroidKeyStoreStandIn
import com.ai.enhance.utils.enums.PreferencesKeys
import com.google.crypto.tink.BinaryKeysetReader
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import com.google.crypto.tink.subtle.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesTest {

    /**
     * Runs before each test, ahead of any EncryptedPreferences call, so a keystore is in place for
     * the master key.
     */
    @Before
    fun installKeystore() = AndroidKeyStoreStandIn.install()

    @Test
    fun storesEachTypeEncryptedInEnhancePrefsFile() {
        val values = mapOf(
            "plainStringName" to "plain-string-value",
            "plainIntName" to 987654321,
            "plainBooleanName" to true,
            "plainFloatName" to 2.75f,
            "plainLongName" to 1234567890123L,
            "plainSetName" to mutableSetOf("plain-set-one", "plain-set-two")
        )
        values.forEach { (key, value) -> EncryptedPreferences.put(value, key) }
        // Each get gets a default of the stored value's own type; a missing entry would return
        // that zero or empty default and fail the equality.
        values.forEach { (key, value) -> assertEquals(value, EncryptedPreferences.get(key, defaultOf(value))) }
        assertEquals("fallback", EncryptedPreferences.get("neverStored", "fallback"))

        EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
        assertEquals(true, EncryptedPreferences.getValue(PreferencesKeys.Premium, false))
        // The same Premium value must be seen through EncryptedPreferences.preferences and through
        // LocalStorage.prefs.
        assertEquals(true, EncryptedPreferences.preferences?.getBoolean(PreferencesKeys.Premium.key, false))
        assertEquals(true, LocalStorage.prefs?.getBoolean(PreferencesKeys.Premium.key, false))
        // After a null put, get must give back its null default for that name.
        EncryptedPreferences.put(null, "plainStringName")
        assertNull(EncryptedPreferences.get<String?>("plainStringName", null))

        // The file itself: no plain name or value, only string entries, and both keysets wrapped
        // by the keystore master key. An empty commit waits for the pending writes.
        val app = ApplicationProvider.getApplicationContext<App>()
        val raw = app.getSharedPreferences("EnhancePrefsFile", Context.MODE_PRIVATE)
        // The empty commit returns only once earlier asynchronous writes are on disk, so the file
        // read next holds every entry.
        assertTrue(raw.edit().commit())
        val file = File(app.dataDir, "shared_prefs/EnhancePrefsFile.xml").readText()
        val plainTexts = values.keys + PreferencesKeys.Premium.key +
            listOf("plain-string-value", "plain-set-one", "plain-set-two", "987654321", "1234567890123")
        plainTexts.forEach { assertFalse("the file shows $it", file.contains(it)) }
        // Six values, Premium and the two keyset entries make nine, and each must be stored as an
        // encrypted string entry.
        assertEquals(values.size + 1 + 2, Regex("<string name=").findAll(file).count())
        assertFalse(Regex("<(boolean|int|long|float|set)\\b").containsMatchIn(file))
        // Reading each keyset with this AEAD throws unless the keyset was encrypted by the
        // keystore master key, so reaching the end of the loop is the check.
        val masterKey = AndroidKeystoreKmsClient().getAead("android-keystore://" + MasterKeys.AES256_GCM_SPEC.keystoreAlias)
        for (keyset in listOf("key", "value")) {
            val wrapped = raw.getString("__androidx_security_crypto_encrypted_prefs_${keyset}_keyset__", null)
            KeysetHandle.read(BinaryKeysetReader.withBytes(Hex.decode(wrapped)), masterKey)
        }
    }

    /**
     * The zero or empty value of each type in the map; the string set falls to the else branch.
     */
    private fun defaultOf(value: Any): Any = when (value) {
        is String -> ""
        is Int -> 0
        is Boolean -> false
        is Float -> 0f
        is Long -> 0L
        else -> mutableSetOf<String>()
    }
}
