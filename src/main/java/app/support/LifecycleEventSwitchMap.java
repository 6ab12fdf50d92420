/*
 * Maps each Lifecycle.Event ordinal to a case number: ON_CREATE to 1, ON_RESUME to 2, ON_STOP to
 * 3, ON_DESTROY to 4, and any other event to 0. Each entry has its own try, so a constant missing
 * from the runtime Lifecycle.Event throws NoSuchFieldError, leaves only that entry at 0, and the
 * other entries still fill.
 */
package app.support;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
