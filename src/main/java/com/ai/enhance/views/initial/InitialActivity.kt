/*
 * Runs the launch screen. On device setup it stores the device id, runs a chain of root checks,
 * and either shows a blocking alert or starts a Remote Config fetch-and-activate, then always
 * sends a save-device request. observeViewModel binds the start button and subscribes the started,
 * trial, restore and login streams into the shared disposables bag. showStartAnimation reads the
 * stored tutorial flag to choose between the animated intro with tappable terms text and the plain
 * logo. It posts a delayed action that onDestroy removes.
 */
package com.ai.enhance.views.initial

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import remoteconfig.RemoteConfigSettings
import base.LaunchBaseActivity
import callbacks.SaveDeviceCallback
import app.task.TaskCallable
import com.ai.enhance.R
import com.ai.enhance.models.common.ClickableText
import com.ai.enhance.models.request.initial.SaveDeviceRequest
import com.ai.enhance.utils.enums.EventScreen
import com.ai.enhance.utils.enums.PreferencesKeys
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.scottyab.rootbeer.RootBeerNative
import androidx.core.content.ContextCompat
import components.FirebaseApp
import databinding.InitialActivityBinding
import executors.DirectExecutor
import fetch.FetchHandler
import fetchtasks.FetchResultContinuation
import handlers.ErrorHandlers
import holders.AsyncTaskHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Scanner
import kotlin.reflect.KClass
import listeners.ErrorListener
import observers.ConsumerObserver
import com.onesignal.OneSignal
import remoteconfig.ActivateContinuation
import remoteconfig.ConfigSettingsScope
import remoteconfig.RemoteConfigComponent
import rootcheck.RootConstants
import security.RootChecker
import spans.ClickableTextSpan
import startup.ActivityConsumer
import startup.DelayedNavigation
import startup.FetchSettingsInit
import startup.InitialActionListener
import startup.InitialBindingInflater
import app.startup.StartupViewModel
import startup.StateConsumer
import startup.SuccessListener
import app.enhance.task.EncryptedPreferences
import util.RootLog
import app.encoding.ViewUtils
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.UiHelpers

class InitialActivity :
    LaunchBaseActivity<InitialActivityBinding, StartupViewModel>(StartupViewModel::class.java, InitialBindingInflater.INSTANCE) {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; it holds the
     * delayed start action until it fires or is removed in onDestroy.
     */
    private val startButtonHandler = Handler(Looper.getMainLooper())
    private val showStartButton = DelayedNavigation(this, 0)

    override fun initDevice() {
        // Together with the transparent status bar below, these flags let the layout extend under
        // the status bar while keeping a stable inset size.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // The non-null assertion throws if the system returns no id. The same value feeds the view
        // model, encrypted storage and the save-device request at the end of this method.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)!!
        viewModel().externalId = deviceId
        EncryptedPreferences.put(deviceId, PreferencesKeys.DeviceId.key)

        // Each check returns true as soon as it finds a sign of root, so later and costlier checks
        // such as shelling out and native probing only run on devices that passed the earlier
        // ones.
        fun isDeviceRooted(): Boolean {
            val rootChecker = RootChecker(this, 10)
            if (rootChecker.isAnyPackageInstalled(ArrayList(RootConstants.rootAppPackages.asList()))) {
                return true
            }
            val extraPackages = ArrayList<String>()
            extraPackages.addAll(RootConstants.extraRootPackages.asList())
            if (rootChecker.isAnyPackageInstalled(extraPackages) || RootChecker.binaryExists("su")) {
                return true
            }

            val necessaryProps = HashMap<String, String>()
            necessaryProps["ro.debuggable"] = "1"
            necessaryProps["ro.secure"] = "0"
            val rawPropList: List<String>? = try {
                val inputStream: InputStream? = Runtime.getRuntime().exec("getprop").inputStream
                if (inputStream != null) {
                    // The "\\A" delimiter makes the scanner read the whole output as a single
                    // token. An empty stream makes next() throw NoSuchElementException, which is
                    // caught below and turns into null, skipping this check.
                    Scanner(inputStream).useDelimiter("\\A").use { it.next() }.split("\n").dropLastWhile { it.isEmpty() }
                } else {
                    null
                }
            } catch (ie: IOException) {
                ie.printStackTrace()
                null
            } catch (nse: NoSuchElementException) {
                nse.printStackTrace()
                null
            }

            if (rawPropList != null) {
                var wrongPropFound = false
                // getprop prints lines such as "[ro.secure]: [0]"; a line counts when it contains
                // both the key and the bracketed bad value, so that line would flag ro.secure.
                for (line in rawPropList) {
                    for (key in necessaryProps.keys) {
                        if (line.contains(key)) {
                            val currentProp = "[${necessaryProps[key]}]"
                            if (line.contains(currentProp)) {
                                RootLog.info("$key = $currentProp detected!")
                                wrongPropFound = true
                            }
                        }
                    }
                }
                if (wrongPropFound) return true
            }

            val mountList: List<String>? = try {
                val inputStream: InputStream? = Runtime.getRuntime().exec("mount").inputStream
                if (inputStream != null) {
                    Scanner(inputStream).useDelimiter("\\A").use { it.next() }.split("\n").dropLastWhile { it.isEmpty() }
                } else {
                    null
                }
            } catch (ie: IOException) {
                ie.printStackTrace()
                null
            } catch (nse: NoSuchElementException) {
                nse.printStackTrace()
                null
            }

            if (mountList != null) {
                var rwMountFound = false
                for (line in mountList) {
                    // A typical line "dev on /system type ext4 (rw,seclabel)" splits into dev, on,
                    // /system, type, ext4 and "(rw,seclabel)", which is why index 2 is taken as
                    // the mount point and index 5 as the flags.
                    val splitLine = line.split(" ").dropLastWhile { it.isEmpty() }

                    if (splitLine.size < 6) {
                        RootLog.error("Error formatting mount line: $line")
                    } else {
                        val item = splitLine[2]
                        var flags = splitLine[5]
                        val protectedPaths = RootConstants.protectedPaths

                        // Reads exactly the first seven entries of protectedPaths, so that list
                        // must hold at least seven items or this throws IndexOutOfBoundsException.
                        for (i in 0 until 7) {
                            val path = protectedPaths[i]
                            if (item.equals(path, true)) {
                                // Stripping the parentheses turns "(rw,seclabel)" into
                                // "rw,seclabel", whose split yields an exact "rw" token; the break
                                // only leaves the flag loop, not the path loop.
                                flags = flags.replace("(", "").replace(")", "")
                                val flagsSplit = flags.split(",")
                                for (flag in flagsSplit) {
                                    if (flag.equals("rw", true)) {
                                        RootLog.info("$path path is mounted with rw permissions! $line")
                                        rwMountFound = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                if (rwMountFound) return true
            }

            val tags = Build.TAGS
            // Builds signed with test keys count as rooted.
            if (tags != null && tags.contains("test-keys")) return true

            // A failing "which su" call is skipped, not treated as root
            var process: Process? = null
            val suFound: Boolean? = try {
                process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                // Only the first output line is read; any printed path means su was found on the
                // search path.
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (e: Throwable) {
                process?.destroy()
                null
            }
            if (suFound != null) {
                // The process is destroyed on both the success path here and the failure path
                // above, so it never outlives this check.
                process?.destroy()
                if (suFound) return true
            }

            if (!RootBeerNative().wasNativeLibraryLoaded()) {
                RootLog.error("We could not load the native library to test for root")
            } else {
                val searchPaths = RootConstants.suSearchPaths()
                // Appends "su" to each search directory, so the native check receives full
                // candidate file paths rather than directories.
                val suPaths = Array(searchPaths.size) { i -> searchPaths[i] + "su" }
                val rootBeerNative = RootBeerNative()
                try {
                    rootBeerNative.setLogDebugMessages(rootChecker.loggingEnabled)
                    // A positive count means the native probe found at least one su binary; a
                    // missing native method falls through to the magisk check instead of failing
                    // startup.
                    if (rootBeerNative.checkForRoot(suPaths) > 0) {
                        return true
                    }
                } catch (e: UnsatisfiedLinkError) {
                    // ignore error
                }
            }

            return RootChecker.binaryExists("magisk")
        }

        // Chains the cached config, a fetch, a result check and activation; each onSuccessTask
        // step runs only if the one before succeeded, so a failure anywhere reaches the failure
        // listener.
        fun preloadInitialData() {
            val startupViewModel = viewModel()
            val remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()

            val settingsInit = FetchSettingsInit.INSTANCE
            val settingsScope = ConfigSettingsScope()
            settingsScope.minimumFetchInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL
            // Captured before settingsInit runs, so it still holds the library default and serves
            // as the fallback interval when metadata has no stored value.
            val defaultFetchInterval = settingsScope.minimumFetchInterval
            settingsInit.invoke(settingsScope)
            val configSettings = RemoteConfigSettings()
            // Allows a fetch up to 60 seconds before it times out; the minimum interval comes from
            // the scope after settingsInit has had a chance to change it.
            configSettings.fetchTimeoutInSeconds = 60L
            configSettings.minimumFetchIntervalInSeconds = settingsScope.minimumFetchInterval

            val executor = remoteConfig.executor
            Tasks.call(executor, TaskCallable(remoteConfig, 4, configSettings))

            val fetchHandler = remoteConfig.fetchHandler
            val metadata = fetchHandler.metadata
            // The interval stored in metadata wins over the one just configured; the default is
            // used only when no value was saved.
            val fetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval)
            val headers = HashMap(fetchHandler.customHeaders)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            val cachedTask = fetchHandler.configCache.get()
            val fetchCall = fetch.FetchContinuation(fetchHandler, fetchInterval, headers)
            // The fetch runs on the fetch handler's executor, the result check runs inline on the
            // calling thread, and activation returns to the Remote Config executor.
            val task = cachedTask.continueWithTask(fetchHandler.executor, fetchCall)
                .onSuccessTask(DirectExecutor.INSTANCE, FetchResultContinuation())
                .onSuccessTask(executor, ActivateContinuation(remoteConfig))

            val onFetched = AsyncTaskHolder(remoteConfig, 7, startupViewModel)
            task.addOnSuccessListener(SuccessListener(onFetched))
                .addOnFailureListener(ErrorListener(startupViewModel, 5))
        }

        fun showInvalidInitPopup() {
            UiHelpers.showAlert(
                this,
                getString(R.string.security_invalid_title),
                getString(R.string.security_invalid_content),
                InitialActionListener(this, 0)
            )
        }

        // A rooted device gets only the alert and no config fetch; the save-device request below
        // still runs in both cases.
        if (isDeviceRooted()) {
            showInvalidInitPopup()
        } else {
            preloadInitialData()
        }

        val startupViewModel = viewModel()
        val pushId = OneSignal.User.pushSubscription.id
        val language = Locale.getDefault().language
        val context = startupViewModel.context
        // Country stays null when the view model has no context, and the request is sent anyway.
        val country = if (context != null) StartupViewModel.getUserCountry(context) else null
        val request = SaveDeviceRequest(deviceId, country, pushId, language)
        startupViewModel.initialService.value.saveDevice(request, SaveDeviceCallback())
    }

    override fun observeViewModel() {
        val initialBinding = binding()
        val tracker = viewModel().getStartedTracker
        val button = initialBinding.btnInitial
        val bag = disposables
        // The button and every observer below share one disposables bag, so disposing that bag
        // stops all of these subscriptions together.
        button.bind(tracker, bag)

        val startedState = viewModel().getStartedTracker.clicks
        val startedConsumer = StateConsumer(this, 0)
        val onError = ErrorHandlers.onErrorMissing
        val startedObserver = ConsumerObserver(startedConsumer, onError)
        startedState.subscribe(startedObserver)
        startedObserver.addTo(bag)

        val trialViewModel = viewModel()
        val trialConsumer = ActivityConsumer(this)
        val trialState = trialViewModel.trialState
        val trialObserver = ConsumerObserver(trialConsumer, onError)
        trialState.subscribe(trialObserver)
        trialObserver.addTo(bag)

        val restoreViewModel = viewModel()
        val restoreConsumer = StateConsumer(this, 1)
        val restoreState = restoreViewModel.restoreState
        val restoreObserver = ConsumerObserver(restoreConsumer, onError)
        restoreState.subscribe(restoreObserver)
        restoreObserver.addTo(bag)

        val loginViewModel = viewModel()
        val loginConsumer = StateConsumer(this, 2)
        val loginState = loginViewModel.loginState
        val loginObserver = ConsumerObserver(loginConsumer, onError)
        loginState.subscribe(loginObserver)
        loginObserver.addTo(bag)
    }

    override fun showStartAnimation() {
        val storage = EncryptedPreferences
        val key = PreferencesKeys.TutorialActive.key
        val defaultValue = true
        val type: KClass<*> = Boolean::class

        // Typed lookup of the stored tutorial flag
        val stored: Any? = when (type) {
            String::class ->
                storage.preferences?.getString(key, (defaultValue as Any) as? String) as Boolean?
            Int::class ->
                storage.preferences?.getInt(key, ((defaultValue as Any) as? Int) ?: -1) as Boolean?
            Boolean::class ->
                storage.preferences?.getBoolean(key, defaultValue)
            Float::class ->
                storage.preferences?.getFloat(key, ((defaultValue as Any) as? Float) ?: -1.0f) as Boolean?
            Long::class ->
                storage.preferences?.getLong(key, ((defaultValue as Any) as? Long) ?: -1L) as Boolean?
            Set::class ->
                storage.preferences?.getStringSet(key, (defaultValue as Any) as? Set<String>) as Boolean?
            else -> throw UnsupportedOperationException("Operation not implemented in LocalStorage")
        }

        // An absent key yields the default true and shows the tutorial; if preferences is null,
        // stored is null, which fails this comparison and shows the logo instead.
        if (stored == defaultValue) {
            ViewUtils.show(binding().clInitialAnimation)
            ViewUtils.hide(binding().clInitialLogo)
            val termsView = binding().tvInitialTermsAndPrivacy
            val color = getColor(R.color.y2_4)
            val mainText = getString(R.string.sign_in_apple)
            val clickableTexts = arrayOf(
                ClickableText(getString(R.string.read_more), InitialActionListener(this, 1)),
                ClickableText(getString(R.string.and), InitialActionListener(this, 2)),
                ClickableText(getString(R.string.sign_in_just_test), InitialActionListener(this, 3))
            )

            val builder = SpannableStringBuilder(mainText)
            for (clickableText in clickableTexts) {
                // The search is case-sensitive and marks only the first occurrence of each phrase;
                // a phrase missing from the main text gets no span. For example, a phrase of
                // length 3 found at index 10 spans 10 to 13.
                val start = builder.toString().indexOf(clickableText.text, 0, false)
                if (start >= 0) {
                    val end = clickableText.text.length + start
                    // Exclusive at both ends, so text inserted at either edge does not join the
                    // span.
                    builder.setSpan(ClickableTextSpan(clickableText, this, color, termsView), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // A transparent highlight keeps the tapped phrase from being tinted while it is
            // pressed.
            termsView.highlightColor = Color.TRANSPARENT
            termsView.linksClickable = true
            // LinkMovementMethod passes touches on the text to its clickable spans; without it,
            // tapping the phrases does nothing.
            termsView.movementMethod = LinkMovementMethod.getInstance()
            termsView.isClickable = true
            // Setting the text as SPANNABLE keeps the spans attached to the displayed text.
            termsView.setText(builder, TextView.BufferType.SPANNABLE)

            // Posted on the main looper so navigation runs on the UI thread 3.5 seconds after the
            // tutorial appears; a destroyed screen takes it back.
            startButtonHandler.postDelayed(showStartButton, 3500L)
        } else {
            ViewUtils.hide(binding().clInitialAnimation)
            ViewUtils.show(binding().clInitialLogo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the start action if it is still pending; once it has fired, this call has no
        // effect.
        startButtonHandler.removeCallbacks(showStartButton)
    }

    override fun onResume() {
        super.onResume()
        val screen = EventScreen.InitialPage
        val screenClass = InitialActivity::class.java.simpleName
        val analytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("screen_name", screen.value)
        bundle.putString("screen_class", screenClass)
        // Sends a screen_view event with screen_name and screen_class on every resume, so
        // returning to this screen from the background logs it again.
        analytics?.logEvent("screen_view", bundle)
    }
}
