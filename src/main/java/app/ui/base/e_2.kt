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

class e_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        // a selects which stored call runs. Each branch casts b to f to its own types.
        when (a) {
            0 -> a_2.h(
                b as a_2?,
                c as FrameLayout?,
                d as View?,
                e as ViewTreeObserver?,
                f as ViewTreeObserver.OnGlobalLayoutListener?
            )
            1 -> MediationServiceImpl.b(
                b as MediationServiceImpl?,
                c as com.applovin.impl.mediation.b.c_2?,
                d as g_2?,
                e as Activity?,
                f as com.applovin.impl.mediation.ads.a_2.a_3?
            )
            else -> {
                // The last branch expects a URL, a result holder, a key id, and a lock with a
                // condition made from that lock.
                val url = b as URL
                val result = c as Ref.ObjectRef<String?>
                val kid = d as String
                val lock = e as ReentrantLock
                val cond = f as Condition

                val conn = url.openConnection() as HttpURLConnection
                try {
                    val json = conn.inputStream.bufferedReader().readText()
                    conn.inputStream.close()
                    // optString does not throw when kid is absent.
                    result.element = JSONObject(json).optString(kid)
                } catch (error: Exception) {
                    Log.d(TokenSecurity::class.java.name, error.message ?: "Error getting public key")
                } finally {
                    // This runs on success and failure alike, so a thread waiting on cond is
                    // always woken.
                    conn.disconnect()
                    // release to allow waiting thread to proceed
                    lock.lock()
                    // signal requires the lock to be held. Without it, ReentrantLock's condition
                    // throws IllegalMonitorStateException.
                    try {
                        cond.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
