/*
 * Singleton that exposes a fixed notification limit of 49 through
 * INSTANCE.getMaxNumberOfNotifications.
 */
package app.notifications;

import org.jetbrains.annotations.NotNull;

public final class NotificationLimits {
    @NotNull
    public static final NotificationLimits INSTANCE = new NotificationLimits();
    /**
     * Within this class, only the getter reads this constant.
     */
    private static final int maxNumberOfNotifications = 49;

    private NotificationLimits() {
    }

    public final int getMaxNumberOfNotifications() {
        return maxNumberOfNotifications;
    }
}
