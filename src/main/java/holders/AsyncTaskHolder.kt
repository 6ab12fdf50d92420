package holders

import app.startup.StartupViewModel
import com.ai.enhance.models.common.SettingsForRC
import config.ConfigClient

/**
 * A task run after an asynchronous step, chosen by kind. Kind 7 (InitialActivity's remote config
 * preload, run by startup.SuccessListener once the config is activated): reads the active remote
 * config values into SettingsForRC, each from the key named like its field, and hands them to
 * StartupViewModel.handleNewAppAlert. Fields the app does not use stay null.
 */
class AsyncTaskHolder(private val source: Any?, private val kind: Int, private val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val remoteConfig = source as ConfigClient
                val viewModel = target as StartupViewModel
                viewModel.handleNewAppAlert(readSettings(remoteConfig))
            }
            else -> throw IllegalStateException("AsyncTaskHolder kind $kind is not used by this app")
        }
    }

    private fun readSettings(rc: ConfigClient) = SettingsForRC(
        versionCode = rc.getLong("versionCode").toInt(),
        messageEN = rc.getString("messageEN"),
        canBeContinue = rc.getBoolean("canBeContinue"),
        newAppMessage = rc.getString("newAppMessage"),
        newAppUrl = rc.getString("newAppUrl"),
        myMessage2 = rc.getBoolean("myMessage2"),
        rateUsActive = rc.getBoolean("rateUsActive"),
        newOurMachineActive = rc.getBoolean("newOurMachineActive"),
        adCount = rc.getLong("adCount").toInt(),
        adStartWhenStart = rc.getBoolean("adStartWhenStart"),
        loggingActive = rc.getBoolean("loggingActive"),
        dailyAdTotalCount = rc.getLong("dailyAdTotalCount").toInt(),
        adLimit = rc.getLong("adLimit").toInt(),
        exportSubsInfoDialog = rc.getLong("exportSubsInfoDialog").toInt(),
        changeBackgroundLimit = rc.getLong("changeBackgroundLimit").toInt(),
        changeBackgroundLimitlessActive = rc.getBoolean("changeBackgroundLimitlessActive"),
    )
}
