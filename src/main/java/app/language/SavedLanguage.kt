package app.language

import android.content.Context
import android.content.res.Configuration
import app.enhance.task.LocalStorage
import java.util.Locale

/**
 * Applies the language the user picked in the language sheet (stored under currentLanguage) to a
 * screen: activities wrap their base context with [wrap], so a screen started after the pick shows
 * that language. Without a stored pick the device language stays.
 */
object SavedLanguage {

    @JvmStatic
    fun wrap(base: Context): Context {
        val locale = Locale(LocalStorage.getSavedLanguage())
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
