/*
 * Every read or write first turns the plain key into its deterministic ciphertext, then looks up
 * or stores the value sealed under that name. Values are serialised by toBytes and fromBytes as a
 * type byte followed by the data. An Editor batches changes in one underlying editor, records
 * which names changed, and after apply or commit tells the listeners registered here the plain
 * keys.
 */
package secureprefs

import android.content.SharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.security.GeneralSecurityException
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's R8-merged copy of androidx.security's EncryptedSharedPreferences, over a plain
 * SharedPreferences. The library's class can't be built from these three parts (its constructor is
 * package-private), so this one is written here. Each name is encrypted with [deterministicAead],
 * so one name always gives the same stored key; each value, tagged with its type, is encrypted with
 * [aead] bound to that stored key. Both are stored as Base64 strings. Entries that are not this
 * store's (the Tink keysets kept in the same file) are left out of [getAll].
 */
class SharedPreferencesWrapper(
    private val prefs: SharedPreferences,
    private val aead: Aead,
    private val deterministicAead: DeterministicAead
) : SharedPreferences {

    /**
     * Listeners hear only of writes made through this wrapper's editors, not of direct changes to
     * prefs; copy-on-write lets a listener unregister while being called.
     */
    private val listeners = CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * A null key is encrypted as NULL_NAME, so null and that literal string share one stored
     * entry.
     */
    private fun encryptName(key: String?): String =
        encode(deterministicAead.encryptDeterministically((key ?: NULL_NAME).toByteArray(), NO_DATA))

    /**
     * Null for any name that isn't Base64 or doesn't decrypt with this key, which lets getAll skip
     * entries it did not write.
     */
    private fun decryptName(name: String): String? = try {
        String(deterministicAead.decryptDeterministically(Base64.getDecoder().decode(name), NO_DATA))
    } catch (e: GeneralSecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * The stored name is the associated data, so a value copied under another name fails with
     * GeneralSecurityException.
     */
    private fun decryptValue(name: String, stored: String): Any? =
        fromBytes(aead.decrypt(Base64.getDecoder().decode(stored), name.toByteArray()))

    /** The stored value of [key]: null when absent, [NullValue] when stored as null. */
    private fun read(key: String?): Any? {
        val name = encryptName(key)
        // A missing entry gives null, which the typed getters turn into their default.
        val stored = prefs.getString(name, null) ?: return null
        return try {
            decryptValue(name, stored)
        } catch (e: GeneralSecurityException) {
            // Failed decryption reaches the caller as an unchecked SecurityException; getAll skips
            // such entries instead.
            throw SecurityException("could not decrypt value. " + e.message, e)
        }
    }

    override fun getAll(): MutableMap<String, *> {
        val all = HashMap<String, Any?>()
        for ((name, stored) in prefs.all) {
            // Skips entries not stored as a String as well.
            if (name.startsWith(RESERVED_PREFIX) || stored !is String) continue
            val key = decryptName(name) ?: continue
            val value = try {
                decryptValue(name, stored)
            } catch (e: GeneralSecurityException) {
                continue
            }
            // A value stored as null appears in the map with a null value.
            all[key] = if (value === NullValue) null else value
        }
        return all
    }

    /**
     * Absent, NullValue and a value of another type all fall to the default: getInt on a key
     * written by putString returns defValue.
     */
    override fun getString(key: String?, defValue: String?): String? = read(key) as? String ?: defValue

    /**
     * Returns a fresh mutable copy, so changing it leaves the store as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
        (read(key) as? Set<String>)?.toMutableSet() ?: defValues

    override fun getInt(key: String?, defValue: Int): Int = read(key) as? Int ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = read(key) as? Long ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = read(key) as? Float ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = read(key) as? Boolean ?: defValue

    /**
     * Checks the encrypted name only, so a key stored as null counts as present.
     */
    override fun contains(key: String?): Boolean = prefs.contains(encryptName(key))

    /**
     * Each call gives a new Editor with its own underlying editor.
     */
    override fun edit(): SharedPreferences.Editor = Editor()

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // The same listener is kept only once.
        listeners.addIfAbsent(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)
    }

    /** Writes through one editor of the plain preferences; usable again after apply or commit. */
    private inner class Editor : SharedPreferences.Editor {
        private val editor = prefs.edit()
        /**
         * Keyed by stored name, so several writes of one key in a batch report it once.
         */
        private val changed = LinkedHashMap<String, String?>() // stored name -> plain name
        private var clearRequested = false

        private fun put(key: String?, plain: ByteArray): SharedPreferences.Editor {
            val name = encryptName(key)
            editor.putString(name, encode(aead.encrypt(plain, name.toByteArray())))
            changed[name] = key
            return this
        }

        /**
         * A null String is stored with the NULL tag; getString then returns the default, getAll a
         * null.
         */
        override fun putString(key: String?, value: String?) = put(key, toBytes(value ?: NullValue))

        override fun putStringSet(key: String?, values: MutableSet<String>?) = put(key, toBytes(values ?: NullValue))

        override fun putInt(key: String?, value: Int) = put(key, toBytes(value))

        override fun putLong(key: String?, value: Long) = put(key, toBytes(value))

        override fun putFloat(key: String?, value: Float) = put(key, toBytes(value))

        override fun putBoolean(key: String?, value: Boolean) = put(key, toBytes(value))

        override fun remove(key: String?): SharedPreferences.Editor {
            val name = encryptName(key)
            editor.remove(name)
            changed[name] = key
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            // Deferred to prepare() at commit or apply, so puts and removes of this editor survive
            // the clear whatever their order.
            clearRequested = true
            return this
        }

        override fun commit(): Boolean {
            // prepare must run before the underlying write so the clear's removals go into it;
            // finish resets the batch so the editor can be reused.
            prepare()
            val done = editor.commit()
            finish()
            return done
        }

        override fun apply() {
            prepare()
            editor.apply()
            finish()
        }

        /** clear(): drop this store's other entries, as the keysets in the same file must stay. */
        private fun prepare() {
            if (!clearRequested) return
            for (name in prefs.all.keys) {
                // Example: clear() then putInt("a", 1) removes every entry except the keysets and
                // the stored name of "a".
                if (!name.startsWith(RESERVED_PREFIX) && name !in changed) editor.remove(name)
            }
        }

        private fun finish() {
            // Plain keys are copied before the map is cleared; a clear with no other change
            // reports no key.
            val keys = changed.values.toList()
            changed.clear()
            clearRequested = false
            for (listener in listeners) for (key in keys) listener.onSharedPreferenceChanged(this@SharedPreferencesWrapper, key)
        }
    }

    /** The value of a name stored as null (putString or putStringSet with null). */
    private object NullValue

    private companion object {
        /**
         * Names with this prefix hold the Tink keysets in the same file; getAll and clear leave
         * them alone.
         */
        const val RESERVED_PREFIX = "__androidx_security_crypto_encrypted_prefs_"
        const val NULL_NAME = "__NULL__"
        val NO_DATA = ByteArray(0)

        /**
         * Type tags, the first byte of each serialised value; changing them makes values already
         * stored unreadable.
         */
        const val STRING = 0
        const val STRING_SET = 1
        const val INT = 2
        const val LONG = 3
        const val FLOAT = 4
        const val BOOLEAN = 5
        const val NULL = 6

        fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

        /**
         * Example: putInt with 7 gives five bytes, tag 2 then 7 as a big-endian int; the String
         * "hi" gives tag 0, length 2 as an int, then its two bytes.
         */
        fun toBytes(value: Any): ByteArray {
            val bytes = ByteArrayOutputStream()
            DataOutputStream(bytes).use { out ->
                fun text(s: String) = s.toByteArray().let { out.writeInt(it.size); out.write(it) }
                // Any other value, NullValue included, becomes the single NULL tag byte.
                when (value) {
                    is String -> { out.writeByte(STRING); text(value) }
                    is Set<*> -> { out.writeByte(STRING_SET); out.writeInt(value.size); value.forEach { text(it as String) } }
                    is Int -> { out.writeByte(INT); out.writeInt(value) }
                    is Long -> { out.writeByte(LONG); out.writeLong(value) }
                    is Float -> { out.writeByte(FLOAT); out.writeFloat(value) }
                    is Boolean -> { out.writeByte(BOOLEAN); out.writeBoolean(value) }
                    else -> out.writeByte(NULL)
                }
            }
            // Read after use has closed the stream, so every written byte is in the buffer.
            return bytes.toByteArray()
        }

        fun fromBytes(bytes: ByteArray): Any = DataInputStream(ByteArrayInputStream(bytes)).use { input ->
            fun text() = String(ByteArray(input.readInt()).also { input.readFully(it) })
            // An unknown tag is thrown as GeneralSecurityException, so read and getAll treat it
            // like a failed decryption.
            when (val type = input.readByte().toInt()) {
                STRING -> text()
                // Strings are read in the order written, into a LinkedHashSet.
                STRING_SET -> (0 until input.readInt()).mapTo(LinkedHashSet()) { text() }
                INT -> input.readInt()
                LONG -> input.readLong()
                FLOAT -> input.readFloat()
                BOOLEAN -> input.readBoolean()
                NULL -> NullValue
                else -> throw GeneralSecurityException("unknown value type $type")
            }
        }
    }
}
