/*
 * One mutable static PayloadHandler slot, declared without volatile or synchronization.
 */
package app.encoding;

import app.resolver.PayloadHandler;

public abstract class SharedWriterHolder {
  public static PayloadHandler sWriter;
}
