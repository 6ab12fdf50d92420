/*
 * Runs one step of the home list's scroll hint. A type-0 task reads the HomeScrollActive flag from
 * EncryptedPreferences and, if the flag is true, writes it false. It then posts a type-1 task to
 * the main looper 1000 ms later, and that task attaches a ScrollHintListener and smooth-scrolls
 * the list to position 3. Because the flag is cleared before the hint is scheduled, later type-0
 * tasks find it false and post nothing.
 */
package app.home

import android.os.Handler
import android.os.Looper
import app.enhance.task.EncryptedPreferences
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.pages.home.HomeFragment
import kotlin.reflect.KClass

/**
 * type selects the step: 0 checks the one-time scroll hint, 1 runs it, and any other value scrolls
 * the list back to the top.
 */
class HomeDelayedTask(

    val fragment: HomeFragment,

    val type: Int
):
    Runnable {

    override fun run() {

        when(type) {
            CHECK_SCROLL_HINT -> {
                val key = PreferencesKeys.HomeScrollActive.key
                val defaultValue = true
                val preferences = EncryptedPreferences.preferences
                // Typed preference read; only the Boolean branch applies here
                val valueType: KClass<*> = Boolean::class
                // With valueType fixed, the value comes from getBoolean with a default of true, so
                // a key that was never written counts as active.
                val scrollActive: Boolean? = when (valueType) {
                    String::class -> preferences?.getString(key, defaultValue as? String) as Boolean?
                    Int::class -> preferences?.getInt(key, (defaultValue as? Int) ?: -1) as Boolean?
                    Boolean::class -> preferences?.getBoolean(key, true)
                    Float::class -> preferences?.getFloat(key, (defaultValue as? Float) ?: -1.0f) as Boolean?
                    Long::class -> preferences?.getLong(key, (defaultValue as? Long) ?: -1L) as Boolean?
                    Set::class -> preferences?.getStringSet(key, defaultValue as? Set<String>) as Boolean?
                    else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
                }
                if (scrollActive!!) {
                    EncryptedPreferences.put(false, PreferencesKeys.HomeScrollActive.key)
                    Handler(Looper.getMainLooper()).postDelayed(
                        HomeDelayedTask(fragment, MANAGE_SCROLL), 1000L)
                }
            }
            MANAGE_SCROLL -> {
                // The listener is built with 1, whose meaning lies in ScrollHintListener. It is
                // attached before the scroll starts so that it sees the hint's own scroll events.
                fragment.binding.recyclerView.addOnScrollListener(ScrollHintListener(fragment, 1))
                fragment.binding.recyclerView.smoothScrollToPosition(3)
            }
            else -> {
                fragment.binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    companion object {
        private const val CHECK_SCROLL_HINT = 0
        private const val MANAGE_SCROLL = 1
    }
}
