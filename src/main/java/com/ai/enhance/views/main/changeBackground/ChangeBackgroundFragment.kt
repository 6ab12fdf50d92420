/*
 * Sets up the screen where a background change is prompted for a photo that arrives through
 * navigation arguments. initViews copies those arguments into the mutable fields, and
 * initListeners reads them to show the ad badge and to load the photo, so it relies on initViews
 * having run first. initObservers sends clicks, prompt edits and the rewarded-ad flow to handler
 * objects that receive this fragment and a numeric action code. Stored preferences decide whether
 * the prompt popup shows and what usage-limit text the generate button carries.
 */
package com.ai.enhance.views.main.changeBackground

import app.ads.RewardedAds
import app.enhance.task.EncryptedPreferences
import app.ui.args.ChangeBackgroundEventHandler
import app.ui.args.ChangeBackgroundGenerateClickHandler
import app.ui.args.ChangeBackgroundImageTarget
import app.ui.args.ChangeBackgroundPopupInitializer
import background.ChangeBackgroundViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentChangeBackgroundBinding
import navargs.ChangeBackgroundArgs
import android.net.Uri
import com.ai.enhance.R
import com.ai.enhance.utils.enums.PreferencesKeys
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxbinding4.view.clicks
import app.encoding.show
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.kotlin.addTo

class ChangeBackgroundFragment :
    BaseBindingFragment<ChangeBackgroundViewModel, FragmentChangeBackgroundBinding>(
        ChangeBackgroundViewModel::class.java,
        FragmentChangeBackgroundBinding::inflate,
    ) {

    companion object {
        /**
         * Default daily usage count, used when no count has been stored yet.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Only an explicit true shows the ad badge; null and false both leave it as it is.
     */
    var generateAd: Boolean? = null

    /**
     * When both are set, the Uri is loaded and this URL is ignored.
     */
    var imageUrl: String? = null
    var imageUri: Uri? = null

    var width: Int? = null
    var height: Int? = null

    var isPreset = false

    /**
     * Stays true unless the limitless preference is off, in which case the daily preference
     * replaces it.
     */
    var dailyBackgroundEnabled = true

    /**
     * Whether the photo is in the frame: generate can be enabled only then.
     */
    val imageLoaded: Boolean
        get() = binding.backgroundImage.drawable != null

    /**
     * The incoming isUrl flag, passed on to the creating screen with the photo.
     */
    val navigationFlag: Boolean
        get() = arguments?.let { ChangeBackgroundArgs.from(it).isUrl } ?: false

    /**
     * The photo's ratio, which the frame takes once it is loaded.
     */
    val ratioWidth: Int?
        get() = width

    val ratioHeight: Int?
        get() = height

    /**
     * Delegates to the base class's back handling.
     */
    fun goBack() = handleBackPress()


    override fun initViews() {
        // With no arguments this returns early, so every field keeps its default and Glide later
        // loads null.
        ChangeBackgroundArgs.from(
            arguments ?: return,
        ).also {
            generateAd = it.generateAd
            imageUrl = it.imageUrl
            imageUri = it.imageUri
            it.tags?.toList()
            isPreset = it.isPreset
            width = it.width
            height = it.height
        }
    }

    /**
     * Each subscription is added to disposables, so it lives no longer than that container. The
     * 800 ms windows drop repeat taps that come within that time.
     */
    override fun initObservers() {
        // The second argument selects which action the shared handler performs.
        binding.ivChangeBackgroundPopupPromptClose
            .clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(ChangeBackgroundEventHandler(this, 0))
            .addTo(disposables)

        // A shorter 50 ms window than the other buttons.
        binding.tvChangeBackgroundInspiration
            .clicks()
            .throttleFirst(50, TimeUnit.MILLISECONDS)
            .subscribe(
                ChangeBackgroundPopupInitializer(this),
            )
            .addTo(disposables)

        // Every edit reaches the handler with no throttling.
        binding.etChangeBackgroundPrompt
            .textChanges()
            .subscribe(ChangeBackgroundEventHandler(this, 1))
            .addTo(disposables)

        binding.ivChangeBackgroundBack
            .clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(ChangeBackgroundEventHandler(this, 2))
            .addTo(disposables)

        // Listens to a shared rewarded-ad stream rather than a view on this screen.
        RewardedAds.adAfterCreateFlow
            .subscribe(
                ChangeBackgroundEventHandler(this, 3),
            )
            .addTo(disposables)

        binding.btChangeBackgroundGenerate
            .clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(
                ChangeBackgroundGenerateClickHandler(this),
            )
            .addTo(disposables)
    }

    override fun initListeners() {
        // Generate starts disabled, and imageLoaded tells whether it may later be enabled.
        binding.btChangeBackgroundGenerate.setDisable(true)

        // An unset preference counts as true, so the popup shows the first time.
        if (EncryptedPreferences.getValue(PreferencesKeys.CBPopupActive, true)!!) {
            binding.vChangeBackgroundBack.show()
            binding.clChangeBackgroundPopupPrompt.show()
        }

        // Limit text is shown only when limitless use is off. With daily use on, a count of 2 and
        // a limit of 5 give 2 and 5. With daily use off, both values are the limit, so 5 and 5.
        if (!EncryptedPreferences.getValue(
                PreferencesKeys.CBLimitlessActive,
                false,
            )!!
        ) {
            dailyBackgroundEnabled =
                EncryptedPreferences.getValue(PreferencesKeys.DailyCBActive, true)!!
            val bgLimit: Int? = EncryptedPreferences.getValue(PreferencesKeys.CBLimit, 0)
            // With the daily limit active the daily usage count is shown, otherwise the full limit.
            val bgCounter: Int? = if (dailyBackgroundEnabled) {
                EncryptedPreferences.getValue(
                    PreferencesKeys.DailyUsingCBCount,
                    INITIAL_VALUE,
                )
            } else {
                bgLimit
            }
            binding.btChangeBackgroundGenerate.setBottomText(
                getString(
                    R.string.cm_background_generate_limit,
                    bgCounter,
                    bgLimit,
                ),
            )
        }

        if (generateAd == true) binding.ivChangeBackgroundGenerateAd.show()

        // The photo is loaded as a bitmap and passed to an image target along with the code 0.
        Glide.with(this)
            .asBitmap()
            .load(
                imageUri ?: imageUrl,
            )
            .into(ChangeBackgroundImageTarget(this, 0))
    }
}
