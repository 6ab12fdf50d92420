/*
 * Prepares the change-background screen each time its stream emits, and ignores the emitted value.
 * On the first run it shows the inspiration popup with its backdrop, then clears the CBPopupActive
 * flag so later runs skip the popup. On every run it fills the prompt field with a sample prompt
 * picked at random from string resources.
 */
package app.ui.args

import io.reactivex.rxjava3.functions.Consumer
import app.enhance.task.EncryptedPreferences
import app.encoding.dpToPx
import app.encoding.show
import com.ai.enhance.R
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.views.main.changeBackground.ChangeBackgroundFragment
import kotlin.reflect.KClass

class ChangeBackgroundPopupInitializer(val fragment: ChangeBackgroundFragment) : Consumer<Any> {
    override fun accept(value: Any) {
        val storage = EncryptedPreferences
        val keys: PreferencesKeys = PreferencesKeys.CBPopupActive
        val key = keys.key
        val defaultValue: Any = true
        // The stored value is read according to the type of its default
        val valueClass: KClass<*> = Boolean::class
        // Only the Boolean branch runs because valueClass is fixed, so a flag that was never
        // written reads as true and the popup shows.
        val popupActive: Boolean? = when (valueClass) {
            String::class -> storage.preferences?.getString(key, defaultValue as? String) as Boolean?
            Int::class -> storage.preferences?.getInt(key, (defaultValue as? Int) ?: -1) as Boolean?
            Boolean::class -> storage.preferences?.getBoolean(key, true)
            Float::class -> storage.preferences?.getFloat(key, (defaultValue as? Float) ?: -1.0f) as Boolean?
            Long::class -> storage.preferences?.getLong(key, (defaultValue as? Long) ?: -1L) as Boolean?
            Set::class -> storage.preferences?.getStringSet(key, defaultValue as? MutableSet<String>) as Boolean?
            else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
        }
        if (popupActive!!) {
            // The flag is written before the popup is shown; put takes the value first and the key
            // second.
            storage.put(false, keys.key)
            fragment.binding.vChangeBackgroundBack.show()
            fragment.binding.clChangeBackgroundPopupInspiration.show()
            val binding = fragment.binding
            val context = fragment.requireContext()
            // The elevation of 10 is converted from dp to pixels for the current screen density.
            binding.rewardView.elevation = context.dpToPx(10.0f)
        }
        val binding = fragment.binding
        val viewModel = fragment.viewModel
        // listOfNotNull drops the entries that come back null when the view model has no context.
        // shuffled().first() then picks one of the rest, so with all eleven present each sample
        // has a one in eleven chance.
        binding.promptText.setText(
            listOfNotNull(
                viewModel.context?.getString(R.string.logo),
                viewModel.context?.getString(R.string.logoDesign),
                viewModel.context?.getString(R.string.interiorDesign),
                viewModel.context?.getString(R.string.futuristicFashion),
                viewModel.context?.getString(R.string.homeDesigns),
                viewModel.context?.getString(R.string.futuristicFuturisticFurniture),
                viewModel.context?.getString(R.string.lakeOutdoors),
                viewModel.context?.getString(R.string.colourfullOutdoors),
                viewModel.context?.getString(R.string.fantastic),
                viewModel.context?.getString(R.string.sunset),
                viewModel.context?.getString(R.string.hed)
            ).shuffled().first()
        )
    }
}
