/*
 * Abstract source that hands out a Task, accepts change listeners and can be reset.
 * Implementations define all three.
 */
package app.encoding;

import com.google.android.gms.tasks.Task;
import listeners.ChangeListener;

public abstract class TaskSource {

   public abstract Task fetchTask();

   public abstract void addListener(ChangeListener listener);

   public abstract void reset();
}
