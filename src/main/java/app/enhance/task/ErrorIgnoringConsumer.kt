/*
 * Rx error consumer that discards every Throwable, with helpers that map an MBError through
 * ErrorMapping and return the EncryptedPreferences singleton.
 */
package app.enhance.task

import com.ai.enhance.models.common.MBError
import io.reactivex.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        //ignore
    }

    fun map(e: MBError?): MBError? {
        // Codes without an ErrorMapping entry get a new MBError that copies the code and message.
        if (ErrorMapping.map[e?.code] == null) {
            return MBError(e?.code,e?.message)
        }
        return ErrorMapping.map[e?.code]
    }

    fun emptyResult(): EncryptedPreferences {
        return EncryptedPreferences.INSTANCE
    }
}
