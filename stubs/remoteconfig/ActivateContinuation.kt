// Stand-in for the activate step of Firebase Remote Config's fetchAndActivate, obfuscated here as
// remoteconfig.ActivateContinuation: after a successful fetch it activates the fetched config.
package remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import config.ConfigClient

class ActivateContinuation(private val remoteConfig: ConfigClient) : SuccessContinuation<Void?, Boolean> {

    override fun then(unused: Void?): Task<Boolean> = remoteConfig.activate()
}
