package com.ai.enhance.utils

import com.ai.enhance.utils.enums.PreferencesKeys
import java.util.Calendar
import app.enhance.task.EncryptedPreferences

object Keys {
    external fun aesAndSecretKey(): String

    init { System.loadLibrary("native-lib") }

    /** The object itself, under the name the request builders read it by. */
    val instance: Keys
        get() = this

    fun getEncryptedDeviceId(): String  {
                // native value is "key:secret"
                val time = aesAndSecretKey().split(":")[0]
                // Throws IndexOutOfBoundsException if the native value has no colon, and each line
                // calls the native function again.
                val secret = aesAndSecretKey().split(":")[1]
                //helper for current time
                val now = Calendar.getInstance().timeInMillis.toString()
                //ENCRYPTION FUNS
                val getAesKeyFromTimeJava: String = AesEncryption.encrypt("$secret-$now", time)
                // With null prefs this is null, and the template below writes it as the text null.
                val deviceId = EncryptedPreferences.prefs?.getString(PreferencesKeys.DeviceId.key, "")
                val encyhancedDeviceIdJava: String = AesEncryption.encrypt("$deviceId.$now.$getAesKeyFromTimeJava", time)
        return encyhancedDeviceIdJava
    }

}
