/*
 * Holds up to five arguments and an integer kind so a call can be passed to another thread as a
 * Runnable and run later. Kinds 0 and 1 cast the arguments to their types and forward them to
 * static methods. Any other kind fetches a JSON object from a URL on the running thread and stores
 * the value found under a key into a shared Ref. It then signals a Condition so a thread waiting
 * under the same lock can read that Ref.
 */
package app.ui.base

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g_2

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import auth.TokenSecurity

class RunnableDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // kind selects which stored call runs. Each branch casts first to fifth to its own types.
        when (kind) {
            0 -> a_2.h(
                first as a_2?,
                second as FrameLayout?,
                third as View?,
                fourth as ViewTreeObserver?,
                fifth as ViewTreeObserver.OnGlobalLayoutListener?
            )
            1 -> MediationServiceImpl.b(
                first as MediationServiceImpl?,
                second as com.applovin.impl.mediation.b.c_2?,
                third as g_2?,
                fourth as Activity?,
                fifth as com.applovin.impl.mediation.ads.a_2.a_3?
            )
            else -> {
                val url = first as URL
                val result = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock = fourth as ReentrantLock
                val cond = fifth as Condition

                val conn = url.openConnection() as HttpURLConnection
                try {
                    // A failed connection or an HTTP error status throws here, and the catch then
                    // leaves result.element unchanged.
                    val json = conn.inputStream.bufferedReader().readText()
                    conn.inputStream.close()
                    // optString gives an empty string, not null, when kid is absent from the
                    // object.
                    result.element = JSONObject(json).optString(kid)
                } catch (error: Exception) {
                    Log.d(TokenSecurity::class.java.name, error.message ?: "Error getting public key")
                } finally {
                    conn.disconnect()
                    // release to allow waiting thread to proceed
                    lock.lock()
                    try {
                        // signal must be called while holding the lock, and it wakes one waiting
                        // thread; because it runs in finally, the waiter is woken even when the
                        // fetch failed.
                        cond.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
