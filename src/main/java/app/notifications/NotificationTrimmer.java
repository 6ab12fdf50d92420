package app.notifications;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import coroutines.Continuation2;

public interface NotificationTrimmer {

    Object clearOldestOverLimit(int maxNumberOfNotifications, @NotNull Continuation2<? super Unit> continuation);
}
