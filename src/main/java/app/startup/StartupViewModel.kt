/*
 * Runs the startup decisions that follow remote settings: it shows an update or new-app alert, or
 * it writes feature and ad limits to EncryptedPreferences. handleNewAppAlert is the entry point.
 * It either posts an alert to alertSubject or passes the settings on to applyRemoteSettings.
 * syncQonversionPurchases does a one-time migration (purchase sync, historical sync, restore) the
 * first time and an entitlement check after that, with IapViewModel objects as callbacks.
 * applyRemoteSettings then always links the stored device id to both Qonversion and OneSignal.
 * applyPremiumAndRestore stores the premium flag and then either restores once on first launch or
 * checks trial eligibility.
 */
package app.startup

import android.content.Context
import android.telephony.TelephonyManager
import app.analytics.AnalyticsTracker
import app.enhance.task.EncryptedPreferences
import app.ui.base.BaseViewModel
import com.ai.enhance.R
import com.ai.enhance.models.common.AlertModel
import com.ai.enhance.models.common.SettingsForRC
import com.ai.enhance.utils.enums.AlertType
import com.ai.enhance.utils.enums.PreferencesKeys
import com.onesignal.OneSignal
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

class StartupViewModel  : BaseViewModel() {
    var externalId : String = ""

    /**
     * The tracker is created, started and its event tracked as soon as the view model is
     * constructed, once per instance.
     */
    val getStartedTracker = AnalyticsTracker("getStarted").apply {
        start()
        trackEvent()
    }
    /**
     * The service is built on first access of value, not when the view model is created.
     */
    val initialService = lazy(InitialServiceFactory)
    /**
     * Subscribers of a PublishSubject get only the values emitted after they subscribe, so a late
     * observer misses earlier results.
     */
    val trialState = PublishSubject.create<Boolean>()
    val restoreState = PublishSubject.create<Boolean>()
    val loginState = PublishSubject.create<Boolean>()

    fun checkTrialEligibility() {
        // Eligibility is checked for this single product id, and the result goes to a callback
        // bound to this view model.
        Qonversion.sharedInstance.checkTrialIntroEligibility(listOf("1_week_subscription_free"), TrialEligibilityCallback(this))
    }

    fun syncQonversionPurchases() {
        val generalSetting = EncryptedPreferences.get(PreferencesKeys.MigratedQonversion.key, false)
        // Only an explicit false starts the migration, so a null result also goes to the
        // entitlement check.
        if (generalSetting == false) {
            // The flag is written before the sync calls, so later startups go straight to the
            // entitlement check however the restore ends.
            EncryptedPreferences.put(true, PreferencesKeys.MigratedQonversion.key)
            Qonversion.sharedInstance.syncPurchases()
            Qonversion.sharedInstance.syncHistoricalData()
            Qonversion.sharedInstance.restore(IapViewModel(this,1))
        } else {
            Qonversion.sharedInstance.checkEntitlements(IapViewModel(this,2))
        }
    }

    fun handleNewAppAlert(rc: SettingsForRC?) {
        // Both the message and the URL must be non-empty. For example, a message with an empty URL
        // skips the alert and applies the settings.
        if (rc != null && rc.newAppMessage?.isNotEmpty() == true && rc.newAppUrl?.isNotEmpty() == true) {
            // A missing canBeContinue counts as false. Only the CONFIRM type offers the continue
            // button.
            val type = if (rc.canBeContinue == true) AlertType.CONFIRM else AlertType.SINGLE
            val model = AlertModel(
                message = rc.newAppMessage,
                btnTextFirst = context?.getString(R.string.update),
                btnTextSecond = context?.getString(R.string.continue_),
                actionFirst = AlertCallback(this, rc, 0),
                actionSecond = AlertCallback(this, rc, 1),
                type = type
            )
            // Settings are not applied on this path; the method ends after posting the alert.
            alertSubject.onNext(model)
        } else {
            applyRemoteSettings(rc)
        }
    }

    fun applyRemoteSettings(rc: SettingsForRC?) {
        if (rc == null) {
            EncryptedPreferences.put(false, PreferencesKeys.MyMessage.key)
            syncQonversionPurchases()
        } else if (rc.versionCode!=null && rc.versionCode!! > 24) {
            val title = context?.getString(R.string.new_update)
            // Only the English message is used, whatever the device language
            val message = if (rc.messageEN.isNullOrEmpty().not() && Locale.getDefault().language == "en") {
                rc.messageEN
            } else {
                rc.messageEN
            }
            val model = AlertModel(
                title = title,
                message = message,
                type = AlertType.SINGLE,
                actionFirst = OpenStoreCallback(this, 12),
            )
            alertSubject.onNext(model)
        } else {
            // Remote values are copied one by one before the purchase sync starts.
            EncryptedPreferences.put(rc.myMessage2, PreferencesKeys.MyMessage.key)
            EncryptedPreferences.put(rc.rateUsActive, PreferencesKeys.RateRemoteActive.key)
            EncryptedPreferences.put(rc.newOurMachineActive, PreferencesKeys.OurMachineActive.key)
            EncryptedPreferences.put(rc.adCount, PreferencesKeys.AdCount.key)
            EncryptedPreferences.put(rc.adStartWhenStart, PreferencesKeys.AdStartWhenStart.key)
            EncryptedPreferences.put(rc.loggingActive, PreferencesKeys.LoggingActive.key)
            EncryptedPreferences.put(rc.dailyAdTotalCount, PreferencesKeys.DailyAdTotalCount.key)
            EncryptedPreferences.put(rc.adLimit, PreferencesKeys.AdLimit.key)
            EncryptedPreferences.put(rc.exportSubsInfoDialog, PreferencesKeys.ExportSubsInfoDialog.key)
            EncryptedPreferences.put(getUserCountry(context!!), PreferencesKeys.UserCountry.key)
            EncryptedPreferences.put(rc.changeBackgroundLimit, PreferencesKeys.CBLimit.key)
            EncryptedPreferences.put(rc.changeBackgroundLimitlessActive, PreferencesKeys.CBLimitlessActive.key)

            syncQonversionPurchases()

            // MyMessage was just written from rc.myMessage2. When it is true, AdLimit is
            // overwritten with 20 after rc.adLimit was stored.
            if (EncryptedPreferences.get(PreferencesKeys.MyMessage.key, false)==true) {
                EncryptedPreferences.put(20, PreferencesKeys.AdLimit.key)
            }
           // Ads are switched off once today's usage reaches the limit: with the default limit 3
           // and a count of 3, 3 <= 3 disables them. These checks only ever write false.
           if (EncryptedPreferences.get(PreferencesKeys.AdLimit.key, 3)!!<=EncryptedPreferences.get(PreferencesKeys.DailyUsingAdCount.key, 0)!!) {
                EncryptedPreferences.put(false, PreferencesKeys.DailyAdActive.key)
            }
           // The same rule applies to CB usage with a default limit of 2; for example, a count of
           // 2 turns DailyCBActive off.
           if (EncryptedPreferences.get(PreferencesKeys.CBLimit.key, 2)!!<=EncryptedPreferences.get(PreferencesKeys.DailyUsingCBCount.key, 0)!!) {
                EncryptedPreferences.put(false, PreferencesKeys.DailyCBActive.key)
            }
        }
        // This runs after every branch, including the update alert. A missing push subscription id
        // is sent as an empty string.
        Qonversion.sharedInstance.setCustomUserProperty("OnesignalID", OneSignal.User.pushSubscription.id ?: "")
        // The stored DeviceId is used, with externalId as the fallback. The same value goes to
        // OneSignal.login, so both services share one identifier.
        Qonversion.sharedInstance.setUserProperty(QUserPropertyKey.CustomUserId, EncryptedPreferences.get(PreferencesKeys.DeviceId.key, externalId) ?: externalId)
        val deviceId = EncryptedPreferences.get(PreferencesKeys.DeviceId.key, externalId) ?: externalId
        OneSignal.login(deviceId)
    }

    companion object {
        @JvmStatic
        fun getUserCountry(context: Context): String {
            // Sources are tried in order: SIM, then network, then locale, then "us". Only a null
            // or a caught exception moves on to the next source.
            val simCountry: String? = try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
            if (simCountry != null) {
                return simCountry
            }
            val networkCountry: String? = try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                null
            }
            if (networkCountry != null) {
                return networkCountry
            }
            var localeCountry: String? = null
            try {
                localeCountry = context.resources.configuration.locale.country
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (localeCountry != null) {
                return localeCountry
            }
            return "us"
        }

        @JvmStatic
        fun applyPremiumAndRestore(viewModel: StartupViewModel, isPremium: Boolean) {
            if (isPremium) {
                EncryptedPreferences.put(true, PreferencesKeys.Premium.key)
            } else {
                EncryptedPreferences.put(false, PreferencesKeys.Premium.key)
            }
            // FirstTime is true when unset. The first call clears it and runs one restore; later
            // calls check trial eligibility instead.
            val firstTime = EncryptedPreferences.get(PreferencesKeys.FirstTime.key, true)
            if (firstTime == true) {
                EncryptedPreferences.put(false, PreferencesKeys.FirstTime.key)
                Qonversion.sharedInstance.restore(IapViewModel(viewModel, 0))
            } else {
                viewModel.checkTrialEligibility()
            }
        }
    }
}
