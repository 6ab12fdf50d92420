/*
 * Lists the running processes that share this app's UID, converting each ActivityManager entry
 * into a ProcessInfo and flagging the one whose pid equals the calling process.
 */
package app.encoding

import android.app.ActivityManager
import android.content.Context
import app.process.ProcessInfo

object ProcessLister {

    @JvmStatic
    fun getSameUidProcesses(context: Context): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing service or a null process list yields an empty result rather than an error.
        val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()
        
        return runningProcesses
            .filter { it.uid == uid }
            .map { info ->
                ProcessInfo(
                    pid = info.pid,
                    importance = info.importance,
                    processName = info.processName,
                    isCurrentProcess = info.pid == android.os.Process.myPid()
                )
            }
    }
}
