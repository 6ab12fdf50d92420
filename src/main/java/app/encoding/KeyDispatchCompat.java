/*
 * Routes a key event on platforms before API 28 through a fixed sequence. For activities, the
 * action bar gets menu keys first; for dialogs, the key listener read by reflection goes first.
 * Then the window's own dispatch runs, then unhandled-key listeners, and finally
 * KeyEvent.dispatch. On API 28 and up, dispatchKeyCompat defers to the component's
 * superDispatchKeyEvent and handleUnhandledKey returns false. Each reflection lookup is tried at
 * most once per process, guarded by a checked flag, and its result is cached in a static field
 * shared by all calls.
 */
package app.encoding;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.measurement.K0_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.core.view.KeyEventDispatcher;
import viewcompat.UnhandledKeyState;
import viewcompat.ViewKeyEvents;

public abstract class KeyDispatchCompat {
   /**
    * Set after the first attempt to find Dialog's mOnKeyListener field. A failed lookup is not
    * retried, and onKeyListenerField stays null.
    */
   public static boolean isKeyListenerChecked = false;
   /**
    * Set after the first attempt to find onMenuKeyEvent on the action bar's class. If that attempt
    * fails, onMenuKeyEventMethod stays null for every later call.
    */
   public static boolean isMenuKeyChecked = false;
   public static Field onKeyListenerField;
   public static Method onMenuKeyEventMethod;

   /**
    * Returns true when some stage consumed the event. With a null component nothing can dispatch,
    * so the result is false.
    */
   public static boolean dispatchKeyCompat(KeyEventDispatcher.Component compat, View view, Window.Callback callback, KeyEvent event) {
      boolean result = false;
      if (compat == null) {
         return false;
      } else if (Build.VERSION.SDK_INT >= 28) {
         return compat.superDispatchKeyEvent(event);
      } else if (callback instanceof Activity) {
         Activity activity = (Activity)callback;
         // onUserInteraction is called before any dispatch step, so it fires even for events that
         // nothing consumes.
         activity.onUserInteraction();
         Window window = activity.getWindow();
         // 8: action bar window feature, 82: menu key
         if (window.hasFeature(8)) {
            ActionBar actionBar = activity.getActionBar();
            if (event.getKeyCode() == 82 && actionBar != null) {
               if (!isMenuKeyChecked) {
                  try {
                     // The method is looked up by public name on the action bar's runtime class,
                     // so only a class that declares or inherits it gets the menu step.
                     onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                  } catch (NoSuchMethodException e) {
                  }

                  isMenuKeyChecked = true;
               }

               if (onMenuKeyEventMethod != null) {
                  try {
                     Object res = onMenuKeyEventMethod.invoke(actionBar, event);
                     boolean bres;
                     // Only a non-null true result ends dispatch here. Null, false or a reflection
                     // failure lets the event continue to the window.
                     if (res != null && ((Boolean)res).booleanValue()) {
                        bres = true;
                     } else {
                        bres = false;
                     }

                     if (bres) {
                        return true;
                     }
                  } catch (IllegalAccessException | InvocationTargetException e) {
                  }
               }
            }
         }

         // The window's dispatch runs before the unhandled-key listeners, and the decor view gets
         // the event only if the window declines. KeyEvent.dispatch receives the activity as both
         // the callback and the target, plus the decor view's dispatcher state when a decor view
         // exists.
         if (window.superDispatchKeyEvent(event)) {
            return true;
         } else {
            View decorView = window.getDecorView();
            return ViewKeyEvents.dispatchUnhandled(decorView, event) || event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
         }
      } else if (callback instanceof Dialog) {
         Dialog dialog = (Dialog)callback;
         if (!isKeyListenerChecked) {
            try {
               // setAccessible is needed because the field is private to Dialog. If the field does
               // not exist, the listener step is skipped on every call.
               onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
               onKeyListenerField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }

            isKeyListenerChecked = true;
         }

         Field listenerField = onKeyListenerField;
         DialogInterface.OnKeyListener listener = null;
         if (listenerField != null) {
            try {
               listener = (DialogInterface.OnKeyListener)onKeyListenerField.get(dialog);
            } catch (IllegalAccessException e) {
            }
         }

         // The dialog's listener sees the event before the window, and a true return ends
         // dispatch. A missing field or an access failure leaves listener null and skips this
         // step.
         if (listener != null && listener.onKey(dialog, event.getKeyCode(), event)) {
            return true;
         } else {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow.superDispatchKeyEvent(event)) {
               return true;
            } else {
               View decorView = dialogWindow.getDecorView();
               return ViewKeyEvents.dispatchUnhandled(decorView, event) || event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
            }
         }
      } else {
         // For any other callback, unhandled-key listeners on the given view go first. If they
         // decline or view is null, the component's superDispatchKeyEvent decides.
         if (view != null) {
            if (ViewKeyEvents.dispatchUnhandled(view, event)) {
               return true;
            }
         }

         return result ? true : compat.superDispatchKeyEvent(event);
      }
   }

   /**
    * Looks up which view captured this key code and reports whether one did. Per-view state is
    * kept in a view tag so repeated calls for the same root share it.
    */
   public static boolean handleUnhandledKey(View v, KeyEvent event) {
      WeakHashMap views = ViewKeyEvents.views;
      if (Build.VERSION.SDK_INT >= 28) {
         return false;
      } else {
         ArrayList listenerViews = UnhandledKeyState.listenerViews;
         // The state is created lazily with all three fields null and stored back on the view, so
         // later events find it.
         UnhandledKeyState state = (UnhandledKeyState)v.getTag(2131362692);
         boolean ret = false;
         if (state == null) {
            state = new UnhandledKeyState();
            state.trackedViews = null;
            state.capturedKeys = null;
            state.lastEvent = null;
            v.setTag(2131362692, state);
         }

         Reference lastEvent = state.lastEvent;
         // The same event is only handled once.
         if (lastEvent != null && lastEvent.get() == event) {
            return false;
         } else {
            // A weak reference lets the state recognise a second delivery of the same event object
            // without keeping the event alive.
            state.lastEvent = new WeakReference(event);
            if (state.capturedKeys == null) {
               state.capturedKeys = new SparseArray();
            }

            SparseArray capturedKeys = state.capturedKeys;
            WeakReference captured = null;
            WeakReference found;
            // On key up (action 1) the captured entry for the key code is taken and removed, so
            // the next press starts fresh. For example, a capture made on the down of key code 4
            // stays in the array until the matching up finds index 0 or higher and removes it.
            if (event.getAction() == 1) {
               int index = capturedKeys.indexOfKey(event.getKeyCode());
               found = captured;
               if (index >= 0) {
                  captured = (WeakReference)capturedKeys.valueAt(index);
                  capturedKeys.removeAt(index);
                  found = captured;
               }
            } else {
               found = null;
            }

            captured = found;
            // If no entry was taken above, the entry is read without removal, so down and repeat
            // events keep the capture for their later up.
            if (found == null) {
               captured = (WeakReference)capturedKeys.get(event.getKeyCode());
            }

            boolean dispatched = ret;
            if (captured != null) {
               View keyView = (View)captured.get();
               if (keyView != null && keyView.isAttachedToWindow()) {
                  ArrayList listeners = (ArrayList)keyView.getTag(2131362693);
                  if (listeners != null) {
                     for(int index = listeners.size() - 1; index >= 0; --index) {
                        K0_2.v(listeners.get(index));
                        throw null;
                     }
                  }
               }

               // Any existing entry for the key counts as handled, even when the captured view has
               // been collected or is detached from its window.
               dispatched = true;
            }

            return dispatched;
         }
      }
   }
}
