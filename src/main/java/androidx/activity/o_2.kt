/*
 * Another Runnable that packs several tasks into one type: a picks the branch and passes the int c
 * and the object d to the target b. The secondary constructor takes its arguments in the order b,
 * d, c, a and forwards them unchanged. Branch 0 routes a held activity result by request code.
 * Branch 1 turns a failed IntentSender launch into a cancelled result.
 */
package androidx.activity

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinPostbackListener

import java.util.concurrent.CopyOnWriteArraySet

import holders.ValueHolder
import receivers.IndexedReceiver
import receivers.ReceiverHolder
import app.activityresult.RegisteredCallback
import app.activityresult.ResultCallback
import result.ResultRegistry

/**
 * Runnable that runs one of several tasks with [b], [c] and [d], chosen by [a].
 */
class o_2(val b: Any?, val c: Int, val d: Any?, val a: Int) : Runnable {
    constructor(b: Any?, d: Any?, c: Int, a: Int) : this(b, c, d, a)

    override fun run() {
        when (a) {
            0 -> {
                val registry: ResultRegistry = b as p_2
                val valueHolder = d as ValueHolder
                val result = valueHolder.value

                // The request code c maps to a key. An unknown code drops the result without any
                // callback.
                val key = registry.keysByRequestCode[c] as String?
                if (key != null) {
                    val registeredCallback = registry.callbacks[key] as RegisteredCallback<*, *>?
                    if (registeredCallback == null || registeredCallback.callback == null) {
                        registry.pendingRawResults.remove(key)
                        registry.pendingResults[key] = result
                    } else if (registry.launchedKeys.remove(key)) {
                        (registeredCallback.callback as ResultCallback<Any?>).onActivityResult(result)
                    }
                }
            }
            1 -> {
                val registry: ResultRegistry = b as p_2
                val intentSenderException = d as IntentSender.SendIntentException
                // The result is reported as RESULT_CANCELED with the exception attached as an
                // extra. The failure therefore reaches the result path instead of being thrown.
                registry.dispatchResult(
                    c,
                    RESULT_CANCELED,
                    Intent(
                        "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                    )
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            intentSenderException
                        )
                )
            }
            // The remaining branches pass c and d to receivers or SDK helpers, and cast d to each
            // target's expected type. The else branch expects d to be a Collection.
            2 -> (b as ReceiverHolder).receiver.receive(c, d)
            3 -> (b as IndexedReceiver).receive(c, d)
            4 -> com.applovin.exoplayer2.d.g_2.a_2.c(
                b as com.applovin.exoplayer2.d.g_2.a_2,
                d as com.applovin.exoplayer2.d.g_2,
                c
            )

            5 -> com.applovin.exoplayer2.l.p_2.b(
                b as CopyOnWriteArraySet<*>,
                c,
                d as com.applovin.exoplayer2.l.p_2.a_2
            )

            6 -> com.applovin.impl.sdk.utils.m_2.m(
                b as AppLovinPostbackListener,
                d as String,
                c
            )

            7 -> com.applovin.impl.sdk.utils.m_2.t(
                b as AppLovinAdRewardListener,
                d as AppLovinAd,
                c
            )

            else -> MaxAdPlacer.a(b as MaxAdPlacer, c, d as Collection<*>)
        }
    }
}
