/*
 * Abstract platform bridge whose subclasses create a stage encoder, credentials, session,
 * transport, storage, notifier and auth, some from a HostActivity, and that also handle an
 * activity check, labelled task execution or posting, and shutdown.
 */
package app.encoding;

import app.ui.HostActivity;
import app.backfill.Auth;
import app.backfill.Credentials;
import app.backfill.Session;
import app.backfill.Transport;
import app.backfill.Storage;
import app.backfill.Notifier;
import app.backfill.StageEncoder;
import app.tasks.Task;

public abstract class ServiceBridge {
  public static final int DEFAULT_FLAGS = 0;
  public abstract StageEncoder createStageEncoder();
  /**
   * Takes a Credentials object, which createCredentials can supply for an activity.
   */
  public abstract Session createSession(HostActivity activity, Credentials options);
  public abstract Credentials createCredentials(HostActivity activity);
  public abstract Transport createTransport();
  public abstract Storage createStorage();
  public abstract Notifier createNotifier();
  public abstract Auth createAuth(HostActivity activity);
  public abstract boolean isActive();
  public abstract Object execute(String label, Task runnable);
  public abstract void post(String label, Runnable runnable);
  public abstract void shutdown();
}
