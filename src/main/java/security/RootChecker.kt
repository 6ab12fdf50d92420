package security

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import rootcheck.RootConstants
import util.RootLog

/** Package and binary lookups of the launch screen's root checks. */
class RootChecker(private val context: Context, private val kind: Int) {
    var loggingEnabled = false

    /** True when any of these packages is installed. */
    fun isAnyPackageInstalled(packages: ArrayList<String>): Boolean {
        val pm = context.packageManager
        for (name in packages) {
            try {
                pm.getPackageInfo(name, 0)
                RootLog.info("$name ROOT management app detected!")
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed
            }
        }
        return false
    }

    companion object {
        /** True when a file of this name is in any su search path. */
        @JvmStatic
        fun binaryExists(name: String): Boolean {
            for (path in RootConstants.suSearchPaths()) {
                if (File(path, name).exists()) {
                    RootLog.info("$path$name binary detected!")
                    return true
                }
            }
            return false
        }
    }
}
