/*
 * Packs many unrelated deferred tasks into one Runnable type: the integer a picks a branch, and b
 * is cast to the type that branch expects, so pairing a with the wrong kind of b throws a
 * ClassCastException only when run() executes. Callers build an instance with the target and
 * branch number, then hand it to a handler, a view post or an executor. For example, n_2 posts
 * branch 0 to run its stored runnable on the next animation frame. The branches cover activity
 * recreation, keyboard display, lifecycle events, resource closing, navigation pops, layout and
 * fade tweaks, and result-listener fan-out.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.h0_2
import androidx.fragment.app.r0_2
import androidx.lifecycle.M_2

import com.ai.enhance.base.customviews.MBSplitImageView
import com.ai.enhance.views.main.changeBackground.ChangeBackgroundFragment
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl

import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays

import kotlin.jvm.functions.Function0

import app.ui.base.BaseBindingFragment
import compat.RecreationCallbacks
import compat.RelaunchReflection
import app.ui.binding.FragmentChangeBackgroundBinding
import app.ui.binding.FragmentExportResultBinding
import app.ui.binding.FragmentOnBoardingProFirstBinding
import app.ui.binding.FragmentOnBoardingProSecondBinding
import app.ui.binding.OnBoardingSliderBinding
import databinding.FragmentOnBoardingStartBinding
import app.ui.binding.FragmentPhotosBinding
import app.export.result.ExportResultFragment
import lottie.LottieLoadTask
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import navhost.NavigationLookup
import app.onboarding.pro.OnBoardingProFirstFragment
import app.onboarding.pro.OnBoardingProSecondFragment
import app.onboarding.slider.OnBoardingSliderFragment
import onboardingstart.OnBoardingStartFragment
import app.photos.PhotosFragment
import runnables.PairRunnable
import storage.ConnectionCloser
import timing.RepeatingAction
import app.encoding.ViewUtils

/**
 * Runnable that runs one of several small tasks on [b], chosen by [a].
 */
class m_2(val b: Any, val a: Int) : Runnable {
    /**
     * Branches are independent of each other. Any a with no matching branch falls to the else
     * branch, which casts b to that branch's adapter type.
     */
    override fun run() {
        when (a) {
            // Runs n_2's stored runnable once and then clears it. Because b is cleared, a later
            // n_2.onDraw sees b as null and does not run the same task a second time.
            0 -> {
                val executor = b as n_2
                val runnable = executor.b
                if (runnable != null) {
                    runnable.run()
                    executor.b = null
                }
            }
            1 -> t_2.a(b as t_2)
            3 -> {
                val activity = b as Activity

                // Skip recreation if the activity is finishing.
                if (activity.isFinishing) return

                // The API level picks the strategy. Level 28 and above always calls recreate()
                // directly. Levels 26 and 27 may invoke the reflected relaunch method. Lower
                // levels still register and post the callbacks, but then call recreate() inside
                // the try.
                val sDK_INT = Build.VERSION.SDK_INT

                if (sDK_INT >= 28) {
                    activity.recreate()
                    return
                }

                // API levels 26 and 27 relaunch through a reflective method call.
                val isAtLeastO = sDK_INT == 26 || sDK_INT == 27
                val relaunchMethod = RelaunchReflection.relaunchMethod

                // The reflective path needs the relaunch method there, and at least one of the other methods.
                if (isAtLeastO && relaunchMethod == null) {
                    activity.recreate()
                    return
                }

                // This check applies on every level below 28. If neither reflected method was
                // found, recreation goes straight to recreate() and no callbacks are registered.
                if (RelaunchReflection.primaryMethod == null && RelaunchReflection.alternateMethod == null) {
                    activity.recreate()
                    return
                }

                run relaunch@{
                    try {
                        // If either reflected field reads null, return@relaunch leaves only this
                        // block, and execution continues to the plain recreate() at the end.
                        val activityClientRecord =
                            RelaunchReflection.recordField.get(activity) ?: return@relaunch
                        val activityThread =
                            RelaunchReflection.targetField.get(activity) ?: return@relaunch

                        val application = activity.application
                        // The callbacks are registered before anything is posted. PairRunnable
                        // mode 2, carrying the callbacks and the record, is posted to the main
                        // handler, so it runs after this call returns rather than inline.
                        val callbacks = RecreationCallbacks(activity)
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val mainThreadHandler = RelaunchReflection.mainHandler
                        mainThreadHandler.post(PairRunnable(callbacks, activityClientRecord, 2))
                        try {
                            if (isAtLeastO) {
                                // The nine positional arguments must match the reflected method's
                                // parameters in order and type, with 0 and the falses boxed. Any
                                // mismatch makes invoke throw, and the catch then falls through to
                                // recreate().
                                val relaunchArgs: Array<Any?> =
                                    arrayOf(
                                        activityClientRecord,
                                        null,
                                        null,
                                        0,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false
                                    )
                                // relaunchMethod cannot be null here, because on 26 or 27 a null
                                // method already returned earlier. The safe call only satisfies
                                // the type.
                                relaunchMethod?.invoke(activityThread, *relaunchArgs)
                            } else {
                                activity.recreate()
                            }
                        } finally {
                            // The finally block posts PairRunnable mode 3 with the application and
                            // the callbacks even when invoke or recreate throws. Every path that
                            // registered the callbacks is therefore followed by this posted step.
                            mainThreadHandler.post(PairRunnable(application, callbacks, 3))
                        }
                        // Returning here skips the fallback. Only a throw or a null reflected
                        // field reaches the recreate() below.
                        return
                    } catch (throwable: Throwable) {
                        // Fall back to a plain recreate below.
                    }
                }
                activity.recreate()
            }
            4 -> {
                val view = b as View
                // The input method service comes from the view's own context. Flag 0 asks for no
                // special show behaviour.
                val systemService =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // Now tell the inputMethodManager to show up
                systemService.showSoftInput(view, 0)
            }
            // element is read when the task runs, not when it is built, so whichever function the
            // ref holds at that moment is invoked. A null element makes this branch do nothing.
            5 -> (b as kotlin.jvm.internal.Ref.ObjectRef<Function0<*>?>).element?.invoke()
            6 -> r0_2.a(4, b as ArrayList<View>)
            7 -> (b as Fragment).startPostponedEnterTransition()
            8 -> {
                val fragmentManager = b as h0_2
                for (listener in fragmentManager.n) {
                    // Listeners take no action here.
                }
            }
            9 -> {
                val lifecycleLifecycleOwner = b as M_2
                // ON_PAUSE is sent only when b is zero, and sending it sets c. ON_STOP needs a to
                // be zero and c to be set, so in one run a pause can enable the stop that follows
                // it.
                if (lifecycleLifecycleOwner.b == 0) {
                    lifecycleLifecycleOwner.c = true
                    lifecycleLifecycleOwner.f.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycleLifecycleOwner.a == 0 && lifecycleLifecycleOwner.c) {
                    lifecycleLifecycleOwner.f.e(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    lifecycleLifecycleOwner.d = true
                }
            }
            10 -> {
                val closer = b as ConnectionCloser
                // The lock order is closer.lock first and then tracker. The flags are cleared and
                // needsSync is set before close() runs. A null closeable still gets that reset,
                // and an exception from close() propagates after the reset is done.
                synchronized(closer.lock) {
                    closer.active = false
                    val tracker = closer.tracker
                    synchronized(tracker) {
                        Arrays.fill(tracker.flags, false)
                        tracker.needsSync = true
                    }
                    closer.closeable?.close()
                }
            }
            11 -> {
                val baseFragment = b as BaseBindingFragment<*, *>
                try {
                    // Any exception here is swallowed by the catch, including the
                    // NullPointerException from !! when there is no current destination.
                    val controller = NavigationLookup.findController(baseFragment)
                    if (!controller.backStack.isEmpty()) {
                        val destination = controller.currentDestination()!!
                        // dispatchChanges runs only when the pop reports success.
                        if (controller.popBackStack(destination.id, true, false)) {
                            controller.dispatchChanges()
                        }
                    }
                } catch (e: Exception) {
                    // Navigation failures are ignored.
                }
            }
            12 -> {
                val splitImageView = b as MBSplitImageView
                // leftImage's width is set to the touch area's current width. A null
                // touchAreaLayout gives width 0. Assigning layoutParams back at the end triggers a
                // new layout pass.
                val layoutParams = splitImageView.leftImage?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = splitImageView.touchAreaLayout?.width ?: 0
                splitImageView.leftImage?.layoutParams = layoutParams
            }
            13 -> {
                val repeatingAction = b as RepeatingAction
                repeatingAction.action.invoke()
                // repeat is read after the action has run. An action that clears repeat therefore
                // ends the cycle without rescheduling.
                if (repeatingAction.repeat) repeatingAction.schedule()
            }
            14 -> {
                val backgroundFragment = b as ChangeBackgroundFragment
                val dimensionRatio =
                    (backgroundFragment.binding as FragmentChangeBackgroundBinding).imageContainer.layoutParams as ConstraintLayout.LayoutParams
                // The ratio string is built as width then height, so ratioWidth 16 and ratioHeight
                // 9 give "16:9". Reassigning layoutParams afterwards makes the constraint layout
                // apply the new ratio.
                dimensionRatio.dimensionRatio = "${backgroundFragment.ratioWidth}:${backgroundFragment.ratioHeight}"
                (backgroundFragment.binding as FragmentChangeBackgroundBinding).imageContainer.layoutParams =
                    dimensionRatio
            }
            15 -> {
                val exportFragment = b as ExportResultFragment
                // Copies the split view's current measured size onto the preview container. If
                // this runs before layout, both values are 0.
                val previewParams = (exportFragment.binding as FragmentExportResultBinding).cvExportResult.layoutParams
                previewParams.width = (exportFragment.binding as FragmentExportResultBinding).mbSplitImageView.width
                previewParams.height = (exportFragment.binding as FragmentExportResultBinding).mbSplitImageView.height
                (exportFragment.binding as FragmentExportResultBinding).cvExportResult.layoutParams = previewParams
            }
            16 -> {
                val photosFragment = b as PhotosFragment
                ((photosFragment.binding as FragmentPhotosBinding).swipeRefresh).isRefreshing = false
            }
            17 -> {
                val slider_3 = b as OnBoardingSliderFragment

                // The fade runs only once per pending request, because the flag is cleared right
                // after the animation starts. animate() starts on its own over 250 ms.
                if (slider_3.fadeInPending) {
                    (slider_3.binding as OnBoardingSliderBinding).nextButton.animate().alpha(1f).setDuration(250)
                    slider_3.fadeInPending = false
                }
            }
            18 -> {
                val startFragment = b as OnBoardingStartFragment

                (startFragment.binding as FragmentOnBoardingStartBinding).contentView.animate().alpha(1f).setDuration(250)
            }
            19 -> {
                val proFirstFragment = b as OnBoardingProFirstFragment
                val closeButton = (proFirstFragment.binding as FragmentOnBoardingProFirstBinding).closeButton
                ViewUtils.show(closeButton)
            }
            20 -> {
                val proSecondFragment = b as OnBoardingProSecondFragment
                val closeButton = (proSecondFragment.binding as FragmentOnBoardingProSecondBinding).ivOnBoardingProSecondClose
                ViewUtils.show(closeButton)
            }
            21 -> Utils.closeQuietly(b as InputStream)
            22 -> {
                val task = b as LottieLoadTask
                val result = task.result
                // With no result yet there is nothing to deliver, and no listener is called.
                if (result == null) return
                val res = result.value
                if (res != null) {
                    synchronized(task) {
                        // Listeners are copied before iteration, so a listener that adds or
                        // removes listeners does not disturb this loop. Each listener is still
                        // called while holding the task's monitor.
                        for (listener in ArrayList(task.successListeners)) {
                            listener.onResult(res)
                        }
                    }
                    return
                }
                val th = result.exception
                synchronized(task) {
                    val arrayList = ArrayList(task.failureListeners)
                    // With no failure listener, the error is only logged and is never rethrown.
                    if (arrayList.isEmpty()) {
                        Logger.warning("Lottie encountered an error but no failure listener was added:", th)
                        return
                    }
                    for (consumer2 in arrayList) {
                        consumer2.onResult(th)
                    }
                }
            }
            // The remaining branches forward b to static helpers or refresh adapters in the ad
            // SDK.
            23 -> AppLovinFullscreenActivity.a(b as AppLovinFullscreenActivity)
            24 -> com.applovin.exoplayer2.a.a_2.E(b as com.applovin.exoplayer2.a.a_2)
            25 -> com.applovin.exoplayer2.m.a.i_2.a(b as com.applovin.exoplayer2.m.a.i_2)
            26 -> com.applovin.exoplayer2.ui.d_2.b(b as com.applovin.exoplayer2.ui.d_2)
            27 -> (b as com.applovin.impl.a.a.b.a.b_2).notifyDataSetChanged()
            28 -> MessagingServiceImpl.b(b as AppLovinCommunicatorMessage)
            else -> {
                (b as com.applovin.impl.mediation.debugger.ui.b.b_2).notifyDataSetChanged()
            }
        }
    }
}
