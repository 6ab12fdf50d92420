/*
 * Two static volatile callback slots, so a write on one thread is visible to reads on other
 * threads.
 */
package app.encoding;

import app.callbacks.CallbackListener;
import app.callbacks.ErrorCallback;

public abstract class HandlerRegistry {
  public static volatile ErrorCallback sErrorCallback;

  public static volatile CallbackListener sCallbackListener;
}
