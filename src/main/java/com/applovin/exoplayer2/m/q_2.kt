/*
 * Runnable that keeps a mode in a, a long in b and two objects in c and d, and dispatches on the
 * mode when run. Modes 0 and 1 pass the fields to static methods. Mode 2, set by the
 * three-argument constructor, records an activity event at time b in the shared LifecycleTracker
 * session. It starts a session when none exists, replaces it after an inactivity timeout, or
 * counts an interruption, and then stamps and saves the session.
 */
package com.applovin.exoplayer2.m

import android.content.Context

import platform.AppSettingsRegistry
import sdk.SdkConfig
import tracking.LifecycleTracker
import tracking.SessionEvents
import tracking.SessionRecord

class q_2 : Runnable {
    @JvmField val a: Int
    @JvmField val b: Long
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(b: Long, d: Context, c: String) {
        a = 2
        this.b = b
        this.c = c
        this.d = d
    }

    /**
     * Any mode other than 0 and 1 takes the session branch, which needs c to be a String and d a
     * Context.
     */
    constructor(c: Any?, d: Any?, b: Long, a: Int) {
        this.a = a
        this.c = c
        this.d = d
        this.b = b
    }

    override fun run() {
        when (a) {
            0 -> n_2.a_2.b(c as n_2.a_2?, d, b)
            1 -> com.applovin.impl.adview.q_2.c(c as com.applovin.impl.adview.q_2?, d as Context?, b)
            else -> {
                val eventTime = b
                val activityName = c as String
                val appContext = d as Context
                val lastEventTime = LifecycleTracker.currentSession?.lastEventTime
                // Start a session, or restart it once the timeout has passed since the last event
                if (LifecycleTracker.currentSession == null) {
                    LifecycleTracker.currentSession = SessionRecord(eventTime, null)
                    SessionEvents.logActivation(activityName, LifecycleTracker.appId, appContext)
                } else if (lastEventTime != null) {
                    val elapsed = eventTime - lastEventTime
                    val settings = AppSettingsRegistry.getCachedSettings(SdkConfig.getApplicationId())
                    // The timeout is in seconds, 60 when no settings are cached, while elapsed is
                    // in milliseconds. A last event at 10000 and a new one at 75000 give 65000 >
                    // 60000, so a new session starts. Events 5000 apart only count an
                    // interruption, and 800 apart change nothing but the stamp.
                    if (elapsed > (settings?.sessionTimeoutSeconds ?: 60) * 1000) {
                        SessionEvents.logDeactivation(activityName, LifecycleTracker.currentSession, LifecycleTracker.appId)
                        SessionEvents.logActivation(activityName, LifecycleTracker.appId, appContext)
                        LifecycleTracker.currentSession = SessionRecord(eventTime, null)
                    } else if (elapsed > 1000L) {
                        LifecycleTracker.currentSession?.let { it.interruptionCount++ }
                    }
                }
                LifecycleTracker.currentSession?.lastEventTime = eventTime
                LifecycleTracker.currentSession?.save()
            }
        }
    }
}
