/*
 * Forwards storage calls to the shared EncryptedPreferences instance, so every read and write goes
 * to the same encrypted file. put and save do the same thing. getSavedLanguage reads the
 * current-language entry as a string, using the device language as the default.
 */
package app.enhance.task

import android.content.SharedPreferences
import com.ai.enhance.utils.enums.PreferencesKeys
import secureprefs.SharedPreferencesWrapper
import java.util.Locale

abstract class LocalStorage {
    companion object {

        // The same store as EncryptedPreferences, under the name some callers use.
        val instance: EncryptedPreferences
            get() = EncryptedPreferences.INSTANCE

        val preferences: SharedPreferences?
            get() = EncryptedPreferences.preferences

        val prefs: SharedPreferencesWrapper?
            get() = EncryptedPreferences.prefs

        fun <T> get(key: String, default: T): T? = EncryptedPreferences.get(key, default)

        fun put(value: Any?, key: String) = EncryptedPreferences.put(value, key)

        /**
         * This is the same as put; both names write through the shared editor.
         */
        fun save(value: Any?, key: String) = EncryptedPreferences.put(value, key)

        //SavedLanguages
        fun getSavedLanguage(): String {
            val encryptedPrefs = EncryptedPreferences.INSTANCE
            val preference = encryptedPrefs.getPrefs()
            val key = PreferencesKeys.CurrentLanguage.key
            val defaultValue: Any? = Locale.getDefault().language
            // Each condition compares String::class with a constant, so only the first branch can
            // be true. The result is getString with the device language code, for example "en", as
            // the default.
            val result = when {
                String::class == String::class -> preference?.getString(key, defaultValue as? String)

                String::class == Int::class -> preference?.getInt(key, if (defaultValue is Int) defaultValue else -1)

                String::class == Boolean::class -> preference?.getBoolean(key, if (defaultValue is Boolean) defaultValue else false)

                String::class == Float::class -> preference?.getFloat(key, if (defaultValue is Float) defaultValue else -1f)

                String::class == Long::class -> preference?.getLong(key, if (defaultValue is Long) defaultValue else -1)

                String::class == Set::class -> preference?.getStringSet(key, if (defaultValue is MutableSet<*>) defaultValue as MutableSet<String>? else null)

                else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")

            } as String?
            return result ?: Locale.getDefault().language
        }
    }
}
