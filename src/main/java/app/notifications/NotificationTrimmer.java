/*
 * Suspending contract, in Java continuation form, for removing the oldest notifications beyond a
 * given maximum count.
 */
package app.notifications;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface NotificationTrimmer {

    Object clearOldestOverLimit(int maxNumberOfNotifications, @NotNull Continuation<? super Unit> continuation);
}
