/*
 * Abstract factory whose single method builds a ClientConnection from an Android Context, a Looper
 * for callbacks, settings, an untyped extra, and separate connection and failure listeners.
 */
package app.encoding;

import android.content.Context;
import android.os.Looper;
import app.client.ConnectionSettings;
import app.client.ClientConnection;
import app.connection.ConnectionListener;
import app.connection.ConnectionFailureListener;

public abstract class ConnectionFactory {
  public abstract ClientConnection createConnection(
      Context applicationContext,
      Looper callbackLooper,
      ConnectionSettings settings,
      Object extra,
      ConnectionListener callbacks,
      ConnectionFailureListener failureCallbacks);
}
