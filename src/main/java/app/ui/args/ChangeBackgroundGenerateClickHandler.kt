/*
 * Handles a tap on Generate in the change-background screen, then blocks the prompt, shows a
 * rewarded ad first, or goes straight to the creating-and-export screen. Nothing happens while the
 * button is disabled. The prompt is checked against a JSON word list held in a raw resource, and a
 * match shows a dialog and stops there. Otherwise generateAd picks the ad path. On that path a
 * stored AdStartWhenStart flag decides whether navigation happens before the ad is shown, or
 * whether an AdAfterCreate is parked in RewardedAds.pendingAd.
 */
package app.ui.args

import io.reactivex.rxjava3.functions.Consumer
import android.content.Context
import app.ads.RewardedAds
import app.enhance.task.EncryptedPreferences
import app.ui.compare.AlertDialogBuilder
import app.ui.compare.AlertDialogWrapper
import com.ai.enhance.R
import com.ai.enhance.models.common.AdAfterCreate
import com.ai.enhance.utils.enums.PreferencesKeys
import com.ai.enhance.utils.enums.ProcessType
import com.ai.enhance.views.main.changeBackground.ChangeBackgroundFragment
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern
import kotlin.reflect.KClass

class ChangeBackgroundGenerateClickHandler(val fragment: ChangeBackgroundFragment) : Consumer<Any> {
    override fun accept(value: Any) {
        if (!fragment.binding.generateButton.getButtonIsDisable()) {
            val prompt = fragment.binding.promptText.text.toString()
            val context: Context? = fragment.requireContext()
            // Any failure while reading or parsing the word list counts as not restricted
            val isRestricted = try {
                val stream = context?.resources?.openRawResource(R.raw.restricted_word)
                val reader = BufferedReader(InputStreamReader(stream))
                // The raw resource must hold a JSON array of strings; reader.use closes the reader
                // even when parsing throws.
                val restrictedWords: Array<String> = reader.use { Gson().fromJson(it, Array<String>::class.java) }
                // Each word is wrapped in word boundaries. For the word cat, the prompt "a cat
                // sits" matches but "category" does not; any() stops at the first match.
                restrictedWords.toList().any { word ->
                    Pattern.compile("\\b" + word + "\\b").matcher(prompt).find()
                }
            } catch (e: Exception) {
                false
            }
            if (isRestricted) {
                val dialogContext = fragment.requireContext()
                val message = fragment.getString(R.string.promt_restrct)
                val title = fragment.getString(R.string.restriced_dialogue)
                (AlertDialogBuilder(dialogContext, message, title, false).dialog as AlertDialogWrapper).show()
                return
            }
            // Comparing with true treats a null generateAd the same as false, which takes the
            // direct navigation branch at the end.
            if (fragment.generateAd == true) {
                val rewardedAd = RewardedAds.rewardedAd
                if (rewardedAd != null && rewardedAd.isReady) {
                    val storage = EncryptedPreferences
                    val key = PreferencesKeys.AdStartWhenStart.key
                    val defaultValue: Any = true
                    // The stored value is read according to the type of its default
                    val valueClass: KClass<*> = Boolean::class
                    // Because valueClass is fixed to Boolean, only the getBoolean branch runs. It
                    // reads AdStartWhenStart with a default of true when nothing is stored.
                    val adStartWhenStart: Boolean? = when (valueClass) {
                        String::class -> storage.preferences?.getString(key, defaultValue as? String) as Boolean?
                        Int::class -> storage.preferences?.getInt(key, (defaultValue as? Int) ?: -1) as Boolean?
                        Boolean::class -> storage.preferences?.getBoolean(key, true)
                        Float::class -> storage.preferences?.getFloat(key, (defaultValue as? Float) ?: -1.0f) as Boolean?
                        Long::class -> storage.preferences?.getLong(key, (defaultValue as? Long) ?: -1L) as Boolean?
                        Set::class -> storage.preferences?.getStringSet(key, defaultValue as? MutableSet<String>) as Boolean?
                        else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
                    }
                    // When the flag is true, the next screen opens with adActive true before the
                    // ad is shown. Width and height fall back to 0 when the fragment has none.
                    if (adStartWhenStart == true) {
                        fragment.navigate(
                            ActionChangeBackgroundToCreatingAndExport(
                                ProcessType.CHANGE_BACKGROUND,
                                true,
                                fragment.imageUrl,
                                fragment.imageUri,
                                null,
                                false,
                                fragment.width ?: 0,
                                fragment.height ?: 0,
                                null,
                                fragment.binding.promptText.text.toString(),
                                fragment.navigationFlag
                            )
                        )
                    } else {
                        // Otherwise the request is kept as an AdAfterCreate with width and height
                        // left as they are, possibly null. The event handler's default branch
                        // turns such a value into the same navigation and substitutes 0 for a null
                        // size.
                        RewardedAds.pendingAd = AdAfterCreate(
                            fragment.generateAd,
                            fragment.imageUrl,
                            fragment.imageUri,
                            ProcessType.CHANGE_BACKGROUND,
                            false,
                            null,
                            fragment.width,
                            fragment.height,
                            null,
                            fragment.binding.promptText.text.toString()
                        )
                    }
                    // The ad is shown on both branches: after navigating, or after the request is
                    // parked.
                    RewardedAds.rewardedAd?.showAd()
                } else {
                    // When no ad is ready, the loading message goes out through the view model's
                    // errorSubject and nothing else happens.
                    fragment.viewModel.errorSubject.onNext(fragment.getString(R.string.ad_loading))
                }
            } else {
                // Without an ad, the screen opens directly with adActive false.
                fragment.navigate(
                    ActionChangeBackgroundToCreatingAndExport(
                        ProcessType.CHANGE_BACKGROUND,
                        false,
                        fragment.imageUrl,
                        fragment.imageUri,
                        null,
                        false,
                        fragment.width ?: 0,
                        fragment.height ?: 0,
                        null,
                        fragment.binding.promptText.text.toString(),
                        fragment.navigationFlag
                    )
                )
            }
        }
    }
}
